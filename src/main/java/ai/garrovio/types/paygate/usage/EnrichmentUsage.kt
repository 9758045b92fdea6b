/*
 * Serializable record of amount, usage and total counts, with an all-zero default.
 */
package ai.garrovio.types.paygate.usage

import kotlinx.serialization.Serializable

@Serializable
data class EnrichmentUsage(
    val amount: Int,
    val usage: Int,
    val total: Int
) {
    companion object {
        /**
         * Immutable, so one shared instance serves every caller needing zeros.
         */
        val empty = EnrichmentUsage(0, 0, 0)
    }
}
