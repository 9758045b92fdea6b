/*
 * A serializable sync-server API exception that forwards its message and code to ApiException,
 * passing APP_TRANSITION_EXCEPTION as the third argument.
 */
package ai.garrovio.types.api.exceptions

import kotlinx.serialization.Serializable

@Serializable
open class SyncServerApiException(
    val syncServerApiErrorMessage: String?,
    val syncApiCode: Int,
): ApiException(
    syncServerApiErrorMessage,
    syncApiCode,
    SyncServerApiExceptionCodes.APP_TRANSITION_EXCEPTION,
){
    companion object {
        /**
         * Keeps only the app exception's message and always uses code 8_003_000.
         */
        fun createFromAppException(appException: CommonAppException) =
            SyncServerApiException(
                appException.message,
                SyncServerApiExceptionCodes.APP_TRANSITION_EXCEPTION
            )
    }
}
