/*
 * Serializable record tying one email address to why its invite failed.
 */
package ai.garrovio.types.api.team

import kotlinx.serialization.Serializable

@Serializable
data class TeamInviteError(
    val email: String,
    val reason: TeamInviteErrorReason,
)
