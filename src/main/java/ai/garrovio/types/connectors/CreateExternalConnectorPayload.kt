/*
 * Describes an external connector to create, as a data class that kotlinx serialization can encode
 * and decode.
 */
package ai.garrovio.types.connectors

import kotlinx.serialization.Serializable

@Serializable
data class CreateExternalConnectorPayload(
    val externalConnectorId: String,
    val externalAuthorizationUrl: String,
    val service: String,
    val schemaName: String,
    val tableName: String,
    val icon: String? = null,
    val status: ExternalConnectorStatus? = null,
) {
    // Serialized, but not part of equals/hashCode/toString/copy
    var connectorMeta: ConnectorMeta? = null
}
