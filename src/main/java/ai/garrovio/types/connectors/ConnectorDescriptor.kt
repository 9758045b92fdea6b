/*
 * A serializable connector record holding its id, written through ConnectorIdSerializer, and its
 * metadata. The owner role and shared-member count may be null.
 */
package ai.garrovio.types.connectors

import ai.garrovio.types.api.auth.Role
import ai.garrovio.types.identifiers.ConnectorId
import ai.garrovio.types.identifiers.ConnectorIdSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ConnectorDescriptor(
    @Serializable(with = ConnectorIdSerializer::class)
    val id: ConnectorId,
    val meta: ConnectorMeta,
    val owner: Role?,
    val sharedMembers: Int?
)
