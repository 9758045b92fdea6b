/*
 * Models a node whose data is in error: it serializes under the name "ErrorNodeState", always
 * reports Error status and no current fetch, but keeps the last successful fetch id alongside the
 * error text.
 */
package ai.garrovio.types.graph

import ai.garrovio.types.graph.tableData.FetchId
import ai.garrovio.types.identifiers.HashId
import ai.garrovio.types.identifiers.NodeId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ErrorNodeState")
data class ErrorNodeState(
    override val nodeId: NodeId,
    override val currentHash: HashId,
    override val lastOkFetchId: FetchId?,
    val error: String,
    val errorKind: ErrorNodeStateKind,
    val originalError: String? = null,
) : NodeState() {

    override val currentStatus: NodeDataStatus get() = NodeDataStatus.Error
    override val currentFetchId: FetchId? get() = null
    /**
     * Every kind except Warn sets this true, including ErrorImport and UnlinkedNode.
     */
    val highlightError: Boolean get() = errorKind != ErrorNodeStateKind.Warn
}
