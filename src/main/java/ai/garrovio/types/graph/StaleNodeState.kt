/*
 * Serializable node state marking a node's data as stale, tagged "StaleNodeState" for polymorphic
 * serialization; it keeps the node id, current hash and last successful fetch id, plus a force
 * flag defaulting to false.
 */
package ai.garrovio.types.graph

import ai.garrovio.types.graph.tableData.FetchId
import ai.garrovio.types.identifiers.HashId
import ai.garrovio.types.identifiers.NodeId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data node needs to be updated.
 */
@Serializable
@SerialName("StaleNodeState")
data class StaleNodeState(
    override val nodeId: NodeId,

    override val currentHash: HashId,

    override val lastOkFetchId: FetchId?,

    val force: Boolean = false,
) : NodeState() {

    /**
     * The status is fixed by the type, not stored.
     */
    override val currentStatus: NodeDataStatus
        get() = NodeDataStatus.Stale

    /**
     * A stale state always reports no current fetch.
     */
    override val currentFetchId: FetchId?
        get() = null

}
