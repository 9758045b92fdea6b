/*
 * Serializable plan enum with display labels; TEAM_MEMBER and TEAM_OWNER share the same label.
 */
package ai.garrovio.types.api.auth.domain

import kotlinx.serialization.Serializable

@Serializable
enum class SubscriptionPlan(val displayText: String) {
    SOLO_TRIAL("Solo trial"),
    SOLO("Solo plan"),
    TEAM_MEMBER("Team plan"),
    TEAM_OWNER("Team plan"),
    NONE("None")
}
