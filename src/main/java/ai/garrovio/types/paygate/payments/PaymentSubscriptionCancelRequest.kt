/*
 * Serializable cancellation request holding one required requestId string, which has no default.
 */
package ai.garrovio.types.paygate.payments

import kotlinx.serialization.Serializable

@Serializable
data class PaymentSubscriptionCancelRequest(
    val requestId: String,
)
