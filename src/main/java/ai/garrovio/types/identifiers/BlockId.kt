package ai.garrovio.types.identifiers

import kotlinx.serialization.Serializable

/**
 * Identifier for a block of cells in a table.
 */
@Serializable
data class BlockId(val id: Int) {

    companion object {
        val emptyBlockId = BlockId(0)
    }

    /**
     * Throws NumberFormatException if the string is not a decimal Int.
     */
    constructor(id: String) : this(id.toInt())

    /**
     * Bare number, for example "5"; use display() for a labelled form.
     */
    override fun toString(): String {
        return "$id"
    }

    fun display(): String {
        return "BlockId(id=$id)"
    }

}
