/*
 * Holds a connector's preview metadata for kotlinx serialization; iconUrl and description default
 * to null, so input may omit them.
 */
package ai.garrovio.types.connectors.preview

import ai.garrovio.types.connectors.ConnectorType
import kotlinx.serialization.Serializable

@Serializable
data class ConnectorMetaPreview(
    val id: String,
    val name: String,
    val type: ConnectorType,
    val metaPreviewSourceType: MetaPreviewSourceType,
    val iconUrl: String? = null,
    val description: String? = null
)
