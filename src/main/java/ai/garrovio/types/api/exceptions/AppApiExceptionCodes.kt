/*
 * Error codes for the app API, counted up from SystemExceptionCodes.APP_API_NAMESPACE.
 */
package ai.garrovio.types.api.exceptions

internal object AppApiExceptionCodes {

    private const val ROOT = SystemExceptionCodes.APP_API_NAMESPACE

    val APP_API_NAMESPACE_RANGE = namespaceRange(base = ROOT)

    /**
     * Equals ROOT itself, and AppApiException uses it as its namespace code.
     */
    const val APP_EXCEPTION = ROOT + 0
    const val APP_UNKNOWN_EXCEPTION = ROOT + 1
}
