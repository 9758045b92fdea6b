/*
 * Serializable product enum in which each constant, including the catch-all UNKNOWN, has a display
 * label.
 */
package ai.garrovio.types.api.auth.domain

import kotlinx.serialization.Serializable

@Serializable
enum class SubscriptionProduct(val displayText: String) {
    AI("AI"),
    ELT("ELT"),
    ENRICHMENT("Enrichment"),
    PLAN("Plan"),
    UNKNOWN("Unknown")
}
