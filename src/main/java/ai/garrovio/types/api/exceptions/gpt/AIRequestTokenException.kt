/*
 * Declares an AIException subtype for token-limit failures that forwards its message and code
 * unchanged, keeping the AI namespace.
 */
package ai.garrovio.types.api.exceptions.gpt

import kotlinx.serialization.Serializable

@Serializable
class AIRequestTokenException(private val tokenMessage: String?, private val tokenCode: Int) :
    AIException(tokenMessage, tokenCode) {

    companion object {
        const val DEFAULT_REACH_LIMIT_MESSAGE =
            "You reach the trial GPT-calls limit. Please, contact us for further usage"
    }
}
