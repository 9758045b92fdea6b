/*
 * Wraps a string provider id; a value counts as empty only when its id equals the sentinel's id.
 */
package ai.garrovio.types.identifiers

import kotlinx.serialization.Serializable

@Serializable
data class EnrichmentProviderId(val id: String) {
    companion object {
        val empty = EnrichmentProviderId(id = "empty")
    }
    override fun toString(): String {
        // Returns the raw id, so string templates show it without a label.
        return id
    }

    fun isEmpty(): Boolean {
        return id == empty.id
    }

    fun isNotEmpty(): Boolean {
        return id != empty.id
    }

    fun display(): String {
        return "EnrichmentProviderId(id=$id)"
    }

}
