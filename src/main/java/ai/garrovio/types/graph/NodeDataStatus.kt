/*
 * Serializable data status of a node; FetchingNodeState always reports Fetching.
 */
package ai.garrovio.types.graph

import kotlinx.serialization.Serializable

@Serializable
enum class NodeDataStatus {
    Ok,
    Stale,
    Fetching,
    Error
}
