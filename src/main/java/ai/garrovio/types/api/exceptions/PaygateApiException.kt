/*
 * Paygate API exception fixed to the Paygate API namespace, with its own message and code fields;
 * the companion converts an app exception into one, keeping its message and tagging it with the
 * app-transition code.
 */
package ai.garrovio.types.api.exceptions

import kotlinx.serialization.Serializable

/**
 * Exception thrown by the App to signal that Paygate exception was made
 */
@Serializable
open class PaygateApiException(
    val paygateApiErrorMessage: String?,
    val paygateApiCode: Int
) : ApiException(
    paygateApiErrorMessage,
    paygateApiCode,
    SystemExceptionCodes.PAYGATE_API_NAMESPACE,
) {
    companion object {
        fun createFromAppException(appException: CommonAppException): PaygateApiException {
            return PaygateApiException(
                appException.message,
                PaygateApiExceptionCodes.APP_TRANSITION_EXCEPTION
            )
        }
    }
}
