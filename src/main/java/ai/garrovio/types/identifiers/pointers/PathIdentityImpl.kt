/*
 * Represents a location as an ordered array of pointers that starts with one node pointer,
 * followed by property and list-index steps. Each append builds a new instance with one more
 * pointer and leaves this one unchanged. Prefix checks, keys, text and hashing all walk the array
 * in order.
 */
package ai.garrovio.types.identifiers.pointers

import ai.garrovio.types.identifiers.HashedIdBuilder
import ai.garrovio.types.identifiers.NodeId
import kotlinx.serialization.Serializable

@Serializable
data class PathIdentityImpl(
    override val path: Array<ItemPointer>,
) : PathIdentity {

    private fun appendItemPointer(itemPointer: ItemPointer): PathIdentity {
        return PathIdentityImpl(this.path.plus(itemPointer))
    }

    override fun appendNode(nodeId: NodeId): PathIdentity {
        // A node is only accepted on an empty path, so it can only ever be the first pointer.
        if (path.size != 0) {
            throw IllegalArgumentException("Node can be only first element in path")
        }
        return appendItemPointer(NodePointer(nodeId))
    }

    override fun appendProperty(propertyIdentity: PropertyPointer): PathIdentity {
        if (path.isEmpty()) {
            throw IllegalArgumentException("Node should be first element in path")
        }
        return appendItemPointer(propertyIdentity)
    }

    override fun appendListIndex(index: Int): PathIdentity {
        if (path.isEmpty()) {
            throw IllegalArgumentException("Node should be first element in path")
        }
        return appendItemPointer(IndexPointer(index))
    }

    /**
     * Equal paths also count, since a path is a prefix of itself, and an empty path is parent of
     * every path.
     */
    override fun isParentFor(identity: PathIdentity): Boolean {
        if (path.size > identity.path.size) {
            return false
        }
        // check that this path is a prefix of identity.path
        for (i in path.indices) {
            if (path[i] != identity.path[i]) {
                return false
            }
        }
        return true
    }

    /**
     * Requires a non-empty path: on an empty one, copyOfRange(0, -1) throws.
     */
    override val parentPath: PathIdentity
        get() = PathIdentityImpl(path.copyOfRange(0, path.size - 1))

    override val stringKey: String
        get() = path.joinToString("/") { it.stringKey }

    override fun toString(): String {
        return path.joinToString("/") { it.toString() }
    }

    /**
     * Every pointer of the path is hashed, in order.
     */
    override fun appendHash(builder: HashedIdBuilder) {
        path.forEach { it.appendHash(builder) }
    }

    /**
     * Overridden because data-class equality would compare the array by reference; contentEquals
     * compares the pointers one by one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PathIdentityImpl) return false

        if (!path.contentEquals(other.path)) return false

        return true
    }

    override fun hashCode(): Int {
        return path.contentHashCode()
    }
}
