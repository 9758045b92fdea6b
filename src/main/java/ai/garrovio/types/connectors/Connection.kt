/*
 * Pairs a connector identifier with its type and exposes the type's category checks as properties.
 * Only the identifier feeds hashed-id building. The companion holds ready-made empty, local-file
 * and TabulaDrive connections.
 */
package ai.garrovio.types.connectors

import ai.garrovio.types.identifiers.ConnectorId
import ai.garrovio.types.identifiers.ConnectorIdSerializer
import ai.garrovio.types.identifiers.HashedIdBuilder
import ai.garrovio.types.identifiers.ProvidesHashedId
import kotlinx.serialization.Serializable

@Serializable
data class Connection(
    @Serializable(with = ConnectorIdSerializer::class)
    val connectorId: ConnectorId = ConnectorId.empty,
    val type: ConnectorType,
): ProvidesHashedId {
    override fun appendHash(builder: HashedIdBuilder) {
        // Only the identifier is hashed, so two connections that differ only in type give the same
        // hash input.
        builder.appendHash(connectorId.id)
    }
    
    val isEmpty get() = type.isEmpty()
    val isLocalFile get() = type.isLocalFile()
    val isDataset get() = type.isDataset()
    val isFile get() = type.isFile()
    /**
     * This uses a static check on ConnectorType, not an instance method like the properties around
     * it.
     */
    fun requiresCatalog() = ConnectorType.requiresCatalog(type)
    val isDatabase get() = type.isDatabase()

    companion object {
        val empty = Connection(
            ConnectorId.empty,
            ConnectorType.Empty
        )

        val localFileConnection = Connection(
            ConnectorId.localFileConnectorId,
            ConnectorType.LocalFile,
        )

        val tabulaDriveConnection = Connection(
            ConnectorId.tabulaDriveConnectorId,
            ConnectorType.TabulaDrive
        )
    }
}
