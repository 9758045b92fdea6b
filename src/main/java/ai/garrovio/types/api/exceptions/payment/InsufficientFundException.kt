/*
 * Serializable payment error for insufficient card funds; its message and required code pass to
 * PaymentException.
 */
package ai.garrovio.types.api.exceptions.payment

import kotlinx.serialization.Serializable

@Serializable
class InsufficientFundException(
    private val incorrectKeyMessage: String? = DEFAULT_MESSAGE,
    private val incorrectKeyCode: Int
) : PaymentException(incorrectKeyMessage, incorrectKeyCode) {
    companion object {
        /**
         * Omitting the message selects this text; passing null does not.
         */
        const val DEFAULT_MESSAGE = "Your card has insufficient funds."
    }
}
