/*
 * Holds a serializable prompt with a name, category, hidden and shown text, optional permissions,
 * and an id that defaults to PromptId(0).
 */
package ai.garrovio.types.api.sources

import ai.garrovio.types.api.auth.InfoWithPermissions
import ai.garrovio.types.api.auth.Permissions
import ai.garrovio.types.identifiers.PromptId
import kotlinx.serialization.Serializable

@Serializable
data class PromptDescriptor(
    override val id: PromptId = PromptId(0),
    val name: String,
    val category: PromptCategory = PromptCategory.Custom,
    val invisiblePart: String = "",
    val visiblePart: String,
    override val permissions: Permissions? = null
) : InfoWithPermissions<PromptId> {

    /**
     * Wraps the raw Int in a PromptId and returns a copy, leaving the receiver unchanged.
     */
    override fun withId(id: Int): PromptDescriptor {
        return copy(id = PromptId(id))
    }
}
