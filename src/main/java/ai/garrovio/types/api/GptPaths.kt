/*
 * GPT endpoint paths; ROOT stays private, so callers see only full paths.
 */
package ai.garrovio.types.api

object GptPaths {
    private const val ROOT = "$apiV1PathPrefix/gpt"
    const val CHAT_COMPLETION = "$ROOT/chat-completion"
    const val AI_USAGE = "$ROOT/ai-usage"
}
