/*
 * Serializable tooltip record that may nest child tooltips; an all-default instance is the
 * reference for the no-tip check.
 */
package ai.garrovio.types.onboarding

import kotlinx.serialization.Serializable

/**
 * Tooltip model
 */
@Serializable
data class Tooltip(
    val propertyId: String = "",
    val name: String = "",
    val description: String = "",
    val link: String = "",
    val tooltips: List<Tooltip> = emptyList(),
) {
    /**
     * True if propertyId equals DEFAULT's or the description is only whitespace.
     */
    fun hasNoTip(): Boolean = propertyId == DEFAULT.propertyId || description.isBlank()

    companion object {
        val DEFAULT = Tooltip()

        // Leaves name at its default and child tooltips empty.
        fun create(
            propertyId: String,
            description: String,
            link: String,
        ): Tooltip = Tooltip(
            propertyId = propertyId,
            description = description,
            link = link,
        )
    }
}
