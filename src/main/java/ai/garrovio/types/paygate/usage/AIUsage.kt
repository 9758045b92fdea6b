/*
 * Serializable record of three integer counts, amount, usage and total.
 */
package ai.garrovio.types.paygate.usage

import kotlinx.serialization.Serializable

@Serializable
data class AIUsage(
    val amount: Int,
    val usage: Int,
    val total: Int
)
