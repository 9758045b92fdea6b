/*
 * Serializable team-invite result that keeps its per-invite errors in a list.
 */
package ai.garrovio.types.api.team

import kotlinx.serialization.Serializable

@Serializable
data class TeamInviteResponse(
    val teamId: String,
    val teamInfo: UiTeamInfo? = null,
    val errors: List<TeamInviteError>,
) {
    /**
     * Copies every field unchanged and turns the errors list into an array.
     */
    fun toJs() = TeamInviteResponseJs(
        teamId = teamId,
        teamInfo = teamInfo,
        errors = errors.toTypedArray(),
    )
}
