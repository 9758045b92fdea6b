/*
 * Serializable enum of invite error reasons, with HAS_PAID_PLAN its only value.
 */
package ai.garrovio.types.api.team

import kotlinx.serialization.Serializable

@Serializable
enum class TeamInviteErrorReason {
    HAS_PAID_PLAN,
}
