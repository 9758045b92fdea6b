/*
 * Serializable per-node refresh outcome; error defaults to null when omitted.
 */
package ai.garrovio.types.api.sources

import kotlinx.serialization.Serializable

@Serializable
data class RefreshDataSourceResult(val nodeId: String, val refreshDataSourceState: RefreshDataSourceState, val error : String? = null)
