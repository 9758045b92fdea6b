/*
 * Serializable container bundling AI, Fivetran and enrichment usage into one structured value.
 */
package ai.garrovio.types.paygate.usage

import kotlinx.serialization.Serializable

@Serializable
data class PaygateUsageStatistics(
    val aiUsage: AIUsage,
    val fivetranUsage: FivetranUsage,
    val enrichmentUsage: EnrichmentUsage
)
