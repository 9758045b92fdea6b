/*
 * Wraps an integer variant id for serialization; toString gives the bare number, while display
 * gives the labelled form.
 */
package ai.garrovio.types.identifiers

import kotlinx.serialization.Serializable

@Serializable
data class VariantId(val id: Int) {
    /**
     * Parses with toInt, so text that is not a number throws NumberFormatException.
     */
    constructor(id: String) : this(id.toInt())

    companion object {
        val emptyVariantId = VariantId(id = 0)
    }

    override fun toString(): String {
        return id.toString()
    }

    fun display(): String {
        return "VariantId(id=$id)"
    }
}
