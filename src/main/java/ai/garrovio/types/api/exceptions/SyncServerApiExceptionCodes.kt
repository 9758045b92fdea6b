/*
 * Sync API codes: the transition code is the scope root 8_003_000, and the unknown code is
 * 8_003_001.
 */
package ai.garrovio.types.api.exceptions

object SyncServerApiExceptionCodes {
    private const val ROOT = SystemExceptionCodes.SYNC_API_NAMESPACE
    val SYNC_API_NAMESPACE_RANGE = namespaceRange(ROOT)

    const val APP_TRANSITION_EXCEPTION = ROOT
    const val APP_UNKNOWN_EXCEPTION = ROOT + 1
}
