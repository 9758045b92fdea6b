/*
 * Serializable record pairing three integer usage counts with per-connector ELT statistics
 * entries.
 */
package ai.garrovio.types.paygate.usage

import kotlinx.serialization.Serializable

@Serializable
data class FivetranUsage(
    val amount: Int,
    val usage: Int,
    val total: Int,
    val items: List<ELTConnectorStatistics>
)
