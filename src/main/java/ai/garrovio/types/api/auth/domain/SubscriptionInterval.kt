/*
 * Serializable billing-interval enum; each constant carries its own human-readable display label.
 */
package ai.garrovio.types.api.auth.domain

import kotlinx.serialization.Serializable

@Serializable
enum class SubscriptionInterval(val displayText: String) {
    MONTH("Month"),
    YEAR("Year")
}
