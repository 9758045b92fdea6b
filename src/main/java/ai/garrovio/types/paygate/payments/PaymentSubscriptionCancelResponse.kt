/*
 * Serializable cancellation response holding one required status string, which has no default.
 */
package ai.garrovio.types.paygate.payments

import kotlinx.serialization.Serializable

@Serializable
data class PaymentSubscriptionCancelResponse(
    val status: String,
)
