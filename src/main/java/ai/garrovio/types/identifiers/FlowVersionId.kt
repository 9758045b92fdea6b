/*
 * Serializable integer flow version id that round-trips through its decimal string, with id zero
 * as the empty value.
 */
package ai.garrovio.types.identifiers

import kotlinx.serialization.Serializable

@Serializable
data class FlowVersionId(
    val id: Int,
) {
    constructor(id: String) : this(id.toInt())

    override fun toString(): String = id.toString()

    companion object {
        val empty = FlowVersionId(0)
    }
}
