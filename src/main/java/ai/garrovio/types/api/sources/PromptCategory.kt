/*
 * Enumerates the serializable prompt categories, from Custom through NLP.
 */
package ai.garrovio.types.api.sources

import kotlinx.serialization.Serializable

@Serializable
enum class PromptCategory
{
    Custom,
    CleanUp,
    Enrich,
    Generate,
    NLP
}
