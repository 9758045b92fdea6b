package ai.garrovio.types.graph.field

import ai.garrovio.types.identifiers.NodeId
import kotlinx.serialization.Serializable

/**
 * Information about an input node: its id, alias and compiled fields.
 */
@Serializable
data class InputInfo(
    val nodeId: NodeId,
    val nodeAlias: String,
    val fields: List<CompiledField>,
)
