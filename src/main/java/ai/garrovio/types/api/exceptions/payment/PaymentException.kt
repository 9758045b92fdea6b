/*
 * Defines the base exception of the payment namespace. It hands its message and code to
 * CommonAppException together with SystemExceptionCodes.PAYMENT_NAMESPACE, and that constructor
 * refuses codes outside the namespace.
 */
package ai.garrovio.types.api.exceptions.payment

import ai.garrovio.types.api.exceptions.CommonAppException
import ai.garrovio.types.api.exceptions.PaymentExceptionCodes
import ai.garrovio.types.api.exceptions.SystemExceptionCodes
import kotlinx.serialization.Serializable

/**
 * Exceptions of the payment namespace; the code must lie in it.
 */
@Serializable
open class PaymentException(
    private val paymentErrorMessage: String?,
    private val paymentErrorCode: Int
) : CommonAppException(paymentErrorMessage, paymentErrorCode, SystemExceptionCodes.PAYMENT_NAMESPACE) {
    companion object {
        /**
         * Builds a generic payment failure carrying PaymentExceptionCodes.PAYMENT_UNKNOWN_ERROR.
         */
        fun commonError(message: String): PaymentException =
            PaymentException(message, PaymentExceptionCodes.PAYMENT_UNKNOWN_ERROR)
    }
}
