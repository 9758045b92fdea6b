package ai.garrovio.types.graph.field

import ai.garrovio.types.identifiers.NodeId

/**
 * Represents a field from a table/node with optional table qualifier.
 * Used to identify which table a field comes from.
 */
data class TableField(
    val tableId: NodeId,
    val field: CompiledField,
    val tableAlias: String? = null,
)
