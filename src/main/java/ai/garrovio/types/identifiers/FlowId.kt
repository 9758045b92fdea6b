/*
 * Serializable integer flow identifier that can be built from numeric text; zero is the empty
 * value.
 */
package ai.garrovio.types.identifiers

import kotlinx.serialization.Serializable

@Serializable
data class FlowId(val id: Int) {
    /**
     * Throws NumberFormatException on non-numeric text.
     */
    constructor(id: String) : this(id.toInt())
    override fun toString(): String = id.toString()
    fun display(): String = "FlowId(id=$id)"

    companion object {
        val emptyFlowId: FlowId = FlowId(0)
    }
}
