/*
 * Points at a node by its id, which both the key and the hash use.
 */
package ai.garrovio.types.identifiers.pointers

import ai.garrovio.types.identifiers.HashedIdBuilder
import ai.garrovio.types.identifiers.NodeId

import kotlinx.serialization.Serializable

@Serializable
data class NodePointer(val nodeId: NodeId) : ItemPointer {
    /**
     * Always the literal "Node", so different nodes print alike; stringKey tells them apart.
     */
    override fun toString(): String = "Node"

    override val stringKey: String
        get() = "node:${nodeId.id}"

    override fun appendHash(builder: HashedIdBuilder) {
        builder.appendHash(nodeId.id)
    }
}
