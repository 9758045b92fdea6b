/*
 * Serializable record that links a flow and a node, with nullable created and updated strings.
 */
package ai.garrovio.types.api

import ai.garrovio.types.identifiers.FlowId
import ai.garrovio.types.identifiers.NodeId
import kotlinx.serialization.Serializable

@Serializable
data class DataDestinationInfo(
    val flowId: FlowId,
    val nodeId: NodeId,
    val created: String?,
    val updated: String?
)
