/*
 * Defines the application exception for the AI namespace, plus factory functions that pair a fixed
 * code with a user-facing message. Each instance passes its message and code to CommonAppException
 * together with SystemExceptionCodes.AI_NAMESPACE, so callers pick a factory rather than choosing
 * codes themselves.
 */
package ai.garrovio.types.api.exceptions.gpt

import ai.garrovio.types.api.exceptions.AIExceptionCodes
import ai.garrovio.types.api.exceptions.CommonAppException
import ai.garrovio.types.api.exceptions.SystemExceptionCodes
import io.ktor.client.call.NoTransformationFoundException
import kotlinx.serialization.Serializable

/**
 * Marked serializable; the private constructor properties are only forwarded to the superclass and
 * are not read elsewhere here.
 */
@Serializable
open class AIException(private val aiErrorMessage: String?, private val aiErrorCode: Int) :
    CommonAppException(aiErrorMessage, aiErrorCode, SystemExceptionCodes.AI_NAMESPACE) {

    companion object {

        fun failToExecute(message: String): AIException =
            AIException(message, AIExceptionCodes.FAIL_TO_EXECUTE)

        /**
         * The check is a case-sensitive substring match on the exception message, so any other
         * wording of the status gets the generic text.
         */
        fun failParseResponse(e: NoTransformationFoundException): AIException {
            // A 403 text in the failed-transform message gets a network-policy hint instead of the
            // generic text; both branches use UNRECOGNIZED_SERVICE_ANSWER.
            val message = if (e.message.contains("403 Forbidden")) {
                "The AI call is restricted by your network security policies. Please verify " +
                        "your environment configuration."
            } else {
                "Unrecognized OpenAI response. Tabula can't handle it."
            }
            return AIException(message, AIExceptionCodes.UNRECOGNIZED_SERVICE_ANSWER)
        }

        /**
         * Uses the same code, FAIL_TO_EXECUTE, as failToExecute.
         */
        fun commonError(): AIException =
            AIException("Something went wrong. Please, rewrite the prompt and try again.", AIExceptionCodes.FAIL_TO_EXECUTE)
    }
}
