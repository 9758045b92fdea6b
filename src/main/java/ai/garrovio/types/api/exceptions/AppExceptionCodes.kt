package ai.garrovio.types.api.exceptions

/**
 * UNKNOWN_ERROR shares the ROOT value, so the fallback code is the namespace's base code.
 */
object AppExceptionCodes {
    /** Root Namespace Code. All App Exceptions belong in this namespace.*/
    private const val ROOT: Int = SystemExceptionCodes.APP_NAMESPACE

    /** Fallback code for errors without a more specific code.*/
    const val UNKNOWN_ERROR: Int = ROOT

    /** Code range of the app namespace.*/
    val APP_NAMESPACE_RANGE: IntRange = namespaceRange(ROOT)
}
