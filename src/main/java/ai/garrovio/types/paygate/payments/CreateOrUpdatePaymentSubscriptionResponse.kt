/*
 * Serializable response carrying a payment subscription's plan, interval, pricing breakdown per
 * product, optional URL and next payment attempt time.
 */
package ai.garrovio.types.paygate.payments

import ai.garrovio.types.api.auth.domain.SubscriptionInterval
import ai.garrovio.types.api.auth.domain.SubscriptionPlan
import ai.garrovio.types.api.auth.domain.SubscriptionProduct
import kotlinx.serialization.Serializable

@Serializable
data class CreateOrUpdatePaymentSubscriptionResponse(
    val url: String?,
    val subscriptionPlan: SubscriptionPlan,
    val subscriptionInterval: SubscriptionInterval,
    val totalPrice: Int,
    val priceDetails: Map<SubscriptionProduct, PaymentPriceDetails>,
    val nextPaymentAttemptTimestamp: Long,
) {
    /**
     * Returns the raw timestamp as a decimal string with no unit conversion, so 42 becomes "42".
     */
    fun nextPaymentAttemptJs(): String {
        return nextPaymentAttemptTimestamp.toString()
    }
}
