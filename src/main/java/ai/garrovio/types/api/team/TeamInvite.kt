/*
 * Serializable payload pairing one team id with the emails to invite.
 */
package ai.garrovio.types.api.team

import kotlinx.serialization.Serializable

@Serializable
data class TeamInvite(
    val teamId: String,
    val emails: List<String>,
)
