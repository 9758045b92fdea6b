/*
 * A serializable request that names a connector and can narrow it to a database, schema and unit.
 * Any field left unset defaults to null.
 */
package ai.garrovio.types.connectors

import ai.garrovio.types.identifiers.ConnectorId
import ai.garrovio.types.identifiers.ConnectorIdSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ConnectorMetaRequest(
    @Serializable(with = ConnectorIdSerializer::class)
    val connectorId: ConnectorId,
    val dbName: String? = null,
    val schema: String? = null,
    val unitName: String? = null,
    val unitType: String? = null
)
