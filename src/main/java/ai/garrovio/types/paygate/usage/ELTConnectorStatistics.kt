/*
 * Serializable record pairing a connector's id and name with its usage count.
 */
package ai.garrovio.types.paygate.usage

import kotlinx.serialization.Serializable

@Serializable
data class ELTConnectorStatistics(
    val usage: Int,
    val externalConnectorId: String,
    val connectorName: String
)
