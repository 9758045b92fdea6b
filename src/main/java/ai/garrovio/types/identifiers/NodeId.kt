/*
 * Serializable string node identifier that adds its id to hashed ids and derives a path by
 * appending itself to emptyIdentity; an empty string is the empty id.
 */
package ai.garrovio.types.identifiers

import ai.garrovio.types.identifiers.pointers.PathIdentity
import ai.garrovio.types.identifiers.pointers.emptyIdentity

import kotlinx.serialization.Serializable

@Serializable
data class NodeId(
    val id: String,
) : ProvidesHashedId {
    override fun appendHash(builder: HashedIdBuilder) {
        builder.appendHash(id)
    }

    /**
     * Built anew on every access.
     */
    val path: PathIdentity
        get() = emptyIdentity.appendNode(this)

    fun isEmpty(): Boolean = id.isEmpty()

    fun isNotEmpty(): Boolean = id.isNotEmpty()

    companion object {
        val empty = NodeId("")
    }
}
