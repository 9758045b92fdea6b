/*
 * Serializable integer graph memory id that round-trips through its decimal string, with zero as
 * the empty value.
 */
package ai.garrovio.types.identifiers

import kotlinx.serialization.Serializable

@Serializable
data class GraphMemoryId(
    val id: Int,
) {
    constructor(id: String) : this(id.toInt())

    override fun toString(): String = id.toString()

    /**
     * Gives a labelled form such as GraphMemoryId(id=7), where toString gives only 7.
     */
    fun display() =
        listOf(
            "GraphMemoryId(",
            "id=$id",
            ")",
        ).joinToString("")

    companion object {
        val emptyGraphMemoryId = GraphMemoryId(0)
    }
}
