/*
 * Only the prompts root path, /api/v1/prompts, is defined.
 */
package ai.garrovio.types.api

object PromptPaths {
    const val ROOT = "$apiV1PathPrefix/prompts"
}
