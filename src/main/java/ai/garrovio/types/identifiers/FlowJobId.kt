/*
 * Serializable integer job identifier that can be parsed from numeric text, with a cached labeled
 * display form.
 */
package ai.garrovio.types.identifiers

import kotlinx.serialization.Serializable

@Serializable
data class FlowJobId(val id: Int) {
    /**
     * Built on the first display() call; left out of equals and hashCode.
     */
    private val displayValue: String by lazy {
        "FlowJobId(id=$id)"
    }
    constructor(id: String) : this(id.toInt())
    override fun toString(): String = id.toString()
    fun display(): String = displayValue

    companion object {
        val empty: FlowJobId = FlowJobId(0)
    }
}
