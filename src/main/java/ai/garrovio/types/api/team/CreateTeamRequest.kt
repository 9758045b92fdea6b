/*
 * Serializable request body that carries only the name for a new team.
 */
package ai.garrovio.types.api.team

import kotlinx.serialization.Serializable

@Serializable
data class CreateTeamRequest(
    val name: String
)
