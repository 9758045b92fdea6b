/*
 * Serializable exception tied to the app namespace: callers give a message and code, and the
 * namespace is always APP_EXCEPTION.
 */
package ai.garrovio.types.api.exceptions

import kotlinx.serialization.Serializable

@Serializable
open class AppApiException(
    val appApiErrorMessage: String?,
    val appApiCode: Int,
) : ApiException(appApiErrorMessage, appApiCode, AppApiExceptionCodes.APP_EXCEPTION)
{
    companion object {
        /**
         * Wraps any CommonAppException and keeps only its message, replacing its code with
         * APP_EXCEPTION.
         */
        fun createFromAppException(appException: CommonAppException): AppApiException {
            return AppApiException(
                appApiErrorMessage = appException.message,
                appApiCode = AppApiExceptionCodes.APP_EXCEPTION
            )
        }
    }
}
