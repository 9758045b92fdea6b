package ai.garrovio.types.identifiers.pointers

import ai.garrovio.types.identifiers.HashedObject
import ai.garrovio.types.identifiers.NodeId

sealed interface PathIdentity : HashedObject {

    val path: Array<out ItemPointer>

    fun appendNode(nodeId: NodeId): PathIdentity

    fun appendProperty(propertyIdentity: PropertyPointer): PathIdentity

    fun appendListIndex(index: Int): PathIdentity

    fun isParentFor(identity: PathIdentity): Boolean

    fun getParentPath(): PathIdentity

    fun getStringKey(): String
}

/**
 * Root for building paths; the first append to it must be appendNode.
 */
val emptyIdentity: PathIdentity = PathIdentityImpl(emptyArray())
