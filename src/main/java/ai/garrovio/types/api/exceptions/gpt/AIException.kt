package ai.garrovio.types.api.exceptions.gpt

import ai.garrovio.types.api.exceptions.CommonAppException
import io.ktor.client.call.NoTransformationFoundException
import kotlinx.serialization.Serializable

@Serializable
open class AIException(private val aiErrorMessage: String?, private val aiErrorCode: Int) :
    CommonAppException(aiErrorMessage, aiErrorCode, 8004000) {

    companion object {

        fun failToExecute(message: String): AIException =
            AIException(message, 8004002)

        fun failParseResponse(e: NoTransformationFoundException): AIException {
            // A 403 text in the failed-transform message gets a network-policy hint instead of the
            // generic text; both branches use code 8004003.
            val message = if (e.message.contains("403 Forbidden")) {
                "The AI call is restricted by your network security policies. Please verify " +
                        "your environment configuration."
            } else {
                "Unrecognized OpenAI response. Tabula can't handle it."
            }
            return AIException(message, 8004003)
        }

        /**
         * Uses the same code, 8004002, as failToExecute.
         */
        fun commonError(): AIException =
            AIException("Something went wrong. Please, rewrite the prompt and try again" +
                ".", 8004002)
    }
}
