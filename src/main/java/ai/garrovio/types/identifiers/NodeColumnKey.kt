/*
 * Pairs a NodeId with a column name; data-class equality and hashing cover both fields.
 */
package ai.garrovio.types.identifiers

data class NodeColumnKey(
    val nodeId: NodeId,
    val name: String,
)
