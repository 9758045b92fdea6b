/*
 * Serializable request carrying one flow id and the list of node ids whose data sources should be
 * refreshed.
 */
package ai.garrovio.types.api.sources

import ai.garrovio.types.identifiers.FlowId
import ai.garrovio.types.identifiers.NodeId
import kotlinx.serialization.Serializable

@Serializable
data class RefreshDataSourceDTO(val flowId: FlowId, val nodeIds: List<NodeId>)
