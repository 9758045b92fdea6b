/*
 * Carries a serializable snapshot of a subscription: its plan and interval, total price, per-item
 * amounts, team seats, next payment attempt time and a cancellation flag.
 */
package ai.garrovio.types.paygate.payments

import ai.garrovio.types.api.auth.domain.SubscriptionInterval
import ai.garrovio.types.api.auth.domain.SubscriptionPlan
import kotlinx.serialization.Serializable

@Serializable
data class PaymentCurrentSubscriptionResponse(
    val subscriptionPlan: SubscriptionPlan,
    val subscriptionInterval: SubscriptionInterval,
    val totalPrice: Int,
    val elt: Int,
    val ai: Int,
    val enrichment: Int,
    val teamSeats: Int,
    val nextPaymentAttemptTimestamp: Long,
    val isCancelled: Boolean,
) {
    companion object {
        /**
         * Default instance with plan NONE, a MONTH interval, every number and the timestamp at
         * zero, and not cancelled.
         */
        val empty = PaymentCurrentSubscriptionResponse(
            subscriptionPlan = SubscriptionPlan.NONE,
            subscriptionInterval = SubscriptionInterval.MONTH,
            totalPrice = 0,
            elt = 0,
            ai = 0,
            enrichment = 0,
            teamSeats = 0,
            nextPaymentAttemptTimestamp = 0,
            isCancelled = false,
        )
    }

    /**
     * Renders the timestamp as its plain decimal string through a template, so 1700 gives "1700"
     * and the empty instance gives "0".
     */
    fun nextPaymentAttemptJs(): String = "${nextPaymentAttemptTimestamp}"
}
