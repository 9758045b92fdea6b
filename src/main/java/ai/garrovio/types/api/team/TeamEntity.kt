/*
 * Serializable team record holding its state, seat count and expiration, which defaults to 0.
 */
package ai.garrovio.types.api.team

import kotlinx.serialization.Serializable

@Serializable
data class TeamEntity(
    val state: TeamState,
    val availableSeats: Int,
    val expiration: Long = 0
)
