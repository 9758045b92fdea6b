/*
 * Three ELT table sync modes, serialized by kotlinx as their constant names.
 */
package ai.garrovio.types.connectors.external.elt

import kotlinx.serialization.Serializable

@Serializable
enum class ELTTableSyncMode {
    HISTORY,

    SOFT_DELETE,

    LIVE
}
