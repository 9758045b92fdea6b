/*
 * Pairs a node id with its hash as a serializable value; both string forms are built once, when
 * the object is constructed.
 */
package ai.garrovio.types.identifiers

import kotlinx.serialization.Serializable

@Serializable
data class DeclaredNodeReference (
    val nodeId: NodeId,
    val nodeHash: HashId
) {
    private val displayString = "nodeId=${nodeId.id}, hashId=${nodeHash.hash}"

    private val classToString = "id='${nodeId}', hash='${nodeHash}'"

    override fun toString() : String =
        classToString

    fun display() = displayString
}
