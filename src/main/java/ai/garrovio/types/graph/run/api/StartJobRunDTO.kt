/*
 * Serializable start-run payload holding the flow identifier and a deleteOnCompletion flag.
 */
package ai.garrovio.types.graph.run.api

import ai.garrovio.types.identifiers.FlowId
import kotlinx.serialization.Serializable

@Serializable
data class StartJobRunDTO(
    val flowId: FlowId,
    val deleteOnCompletion: Boolean,
)
