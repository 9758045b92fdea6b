/*
 * Serializable node state for data being fetched. The status is always Fetching and both fetch ids
 * are always null, so only the node id, hash and an optional text row estimate are stored.
 */
package ai.garrovio.types.graph

import ai.garrovio.types.graph.tableData.FetchId
import ai.garrovio.types.identifiers.HashId
import ai.garrovio.types.identifiers.NodeId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In polymorphic serialization this name is written as the type discriminator.
 */
@Serializable
@SerialName("FetchingNodeState")
data class FetchingNodeState(
    override val nodeId: NodeId,
    override val currentHash: HashId,
    val estimatedRowsCount: String?
) : NodeState() {

    override val currentStatus: NodeDataStatus
        get() = NodeDataStatus.Fetching

    override val lastOkFetchId: FetchId?
        get() = null

    override val currentFetchId: FetchId?
        get() = null

}
