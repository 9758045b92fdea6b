/*
 * A serializable request that sends several connector metadata requests with one shared set of
 * sample settings.
 */
package ai.garrovio.types.connectors

import ai.garrovio.types.graph.settings.SampleSettings
import kotlinx.serialization.Serializable

@Serializable
data class ColumnDBMetaRequest(
    val requests: List<ConnectorMetaRequest>,
    val sampleSettings: SampleSettings,
)
