package ai.garrovio.types.graph

import ai.garrovio.types.graph.tableData.FetchId
import ai.garrovio.types.identifiers.HashId
import ai.garrovio.types.identifiers.NodeId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name tags this subtype in encoded NodeState data, so renaming it breaks decoding of
 * existing data.
 */
@Serializable
@SerialName("OkNodeState")
data class OkNodeState(
    override val nodeId: NodeId,
    override val currentHash: HashId,
    override val currentFetchId: FetchId,
    val isSample: Boolean
) : NodeState() {
    /**
     * Derived from the class rather than stored, so the status is not serialized and can never
     * disagree with the type.
     */
    override val currentStatus: NodeDataStatus
        get() = NodeDataStatus.Ok

    // A node in the Ok state was last fetched successfully by its current fetch
    override val lastOkFetchId: FetchId
        get() = currentFetchId
}
