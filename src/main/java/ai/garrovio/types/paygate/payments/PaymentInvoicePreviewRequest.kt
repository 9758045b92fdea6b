/*
 * Holds a serializable request with an id, a subscription plan and interval, and integer counts of
 * three token kinds and team seats.
 */
package ai.garrovio.types.paygate.payments

import ai.garrovio.types.api.auth.domain.SubscriptionInterval
import ai.garrovio.types.api.auth.domain.SubscriptionPlan
import kotlinx.serialization.Serializable

/**
 * Property names become the encoded keys, and counts are not range-checked, so zero or negative
 * values pass through.
 */
@Serializable
data class PaymentInvoicePreviewRequest(
    val requestId: String,
    val subscriptionPlan: SubscriptionPlan,
    val subscriptionInterval: SubscriptionInterval,
    val aiTokens: Int,
    val eltTokens: Int,
    val enrichmentTokens: Int,
    val teamSeats: Int,
)
