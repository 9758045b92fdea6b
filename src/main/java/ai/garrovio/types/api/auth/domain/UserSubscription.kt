/*
 * Holds a serializable subscription record and answers status checks against
 * CurrentDateTime.now(); inactive() and notExpired() both build on expired(), so they see the same
 * time rule.
 */
package ai.garrovio.types.api.auth.domain

import ai.garrovio.types.datetime.CurrentDateTime
import kotlinx.serialization.Serializable

@Serializable
data class UserSubscription(
    val active: Boolean,
    val plan: SubscriptionPlan,
    val creationTimestamp: Long,
    val expirationTimestamp: Long,
    val subscriptionId: String = "",
) {
    fun expired(): Boolean {
        val currentTimestamp = CurrentDateTime.now().dateTimeAsLong
        // A false active flag makes this expired whatever the time; a current timestamp exactly
        // equal to expirationTimestamp still counts as not expired.
        return !active || currentTimestamp > expirationTimestamp
    }

    fun inactive(): Boolean {
        // A NONE plan is inactive even if active and unexpired.
        if (plan == SubscriptionPlan.NONE) return true
        return expired()
    }

    fun notExpired(): Boolean {
        return !expired()
    }

    fun canBeAutoUpgraded(): Boolean {
        return plan == SubscriptionPlan.SOLO_TRIAL || plan == SubscriptionPlan.NONE
    }

    fun expirationJs(): String {
        return expirationTimestamp.toString()
    }

    companion object {
        val empty = UserSubscription(
            active = false,
            plan = SubscriptionPlan.NONE,
            0,
            0
        )
    }
}
