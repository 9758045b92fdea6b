/*
 * Wraps an Int id in a serializable value type, with zero as the shared empty id.
 */
package ai.garrovio.types.identifiers

import kotlinx.serialization.Serializable

@Serializable
data class NodeTableViewId(val id: Int) {
    companion object {
        val emptyNodeTableViewId = NodeTableViewId(0)
    }

    constructor(id: String) : this(id.toInt())

    /**
     * Returns only the digits, so the String constructor reads it back: "42" gives 42, which
     * prints "42".
     */
    override fun toString(): String = id.toString()

    fun display(): String = "NodeTableViewId(id=$id)"
}
