/*
 * Serializable error for a rejected API key; its message and required code pass straight to
 * AIException.
 */
package ai.garrovio.types.api.exceptions.gpt

import kotlinx.serialization.Serializable

@Serializable
class AIRequestsKeyException(
    private val incorrectKeyMessage: String? = DEFAULT_MESSAGE,
    private val incorrectKeyCode: Int
) : AIException(incorrectKeyMessage, incorrectKeyCode) {
    companion object {
        /**
         * Used only when the message argument is omitted; an explicit null stays null.
         */
        const val DEFAULT_MESSAGE = "Incorrect API key provided"
    }
}
