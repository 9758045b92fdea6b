/*
 * Models a path as an array of item pointers that starts at a node, built by appending nodes,
 * properties or list indexes.
 */
package ai.garrovio.types.identifiers.pointers

import ai.garrovio.types.identifiers.NodeId
import ai.garrovio.types.identifiers.ProvidesHashedId

sealed interface PathIdentity : ProvidesHashedId {
    fun appendNode(nodeId: NodeId): PathIdentity

    fun appendProperty(propertyIdentity: PropertyPointer): PathIdentity

    fun appendListIndex(index: Int): PathIdentity

    fun isParentFor(identity: PathIdentity): Boolean

    /**
     * True only when the path has exactly one step.
     */
    fun isExactNodePath(): Boolean {
        return path.size == 1
    }

    val stringKey: String

    val path: Array<ItemPointer>

    val parentPath: PathIdentity

    fun isEmpty() = path.isEmpty()

    /**
     * Throws NoSuchElementException on an empty path, because last() needs an element.
     */
    fun isIndexPointer() = path.last() is IndexPointer

    /**
     * Casts the first step, so it throws on an empty path or one that does not start with a node.
     */
    val rootItem: NodePointer
        get() = path[0] as NodePointer

    override fun equals(other: Any?): Boolean

    override fun hashCode(): Int

    override fun toString(): String
}

val emptyIdentity: PathIdentity = PathIdentityImpl(emptyArray())
