/*
 * Holds one subscription create-or-update request: a request id, plan, interval and four integer
 * token or seat counts.
 */
package ai.garrovio.types.paygate.payments

import ai.garrovio.types.api.auth.domain.SubscriptionInterval
import ai.garrovio.types.api.auth.domain.SubscriptionPlan
import kotlinx.serialization.Serializable

/**
 * The constructor checks no ranges, so any Int count is accepted, even a negative one.
 */
@Serializable
data class CreateOrUpdatePaymentSubscriptionRequest(
    val requestId: String,
    val subscriptionPlan: SubscriptionPlan,
    val subscriptionInterval: SubscriptionInterval,
    val aiTokens: Int,
    val eltTokens: Int,
    val enrichmentTokens: Int,
    val teamSeats: Int,
)
