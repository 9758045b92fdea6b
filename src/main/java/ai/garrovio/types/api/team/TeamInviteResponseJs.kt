/*
 * Array-based counterpart of TeamInviteResponse, built by its toJs method.
 */
package ai.garrovio.types.api.team

import kotlinx.serialization.Serializable

@Serializable
data class TeamInviteResponseJs(
    val teamId: String,
    val teamInfo: UiTeamInfo? = null,
    val errors: Array<TeamInviteError>,
)
