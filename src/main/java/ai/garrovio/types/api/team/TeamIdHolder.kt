/*
 * Pairs an owner id with an optional team id that defaults to null.
 */
package ai.garrovio.types.api.team

data class TeamIdHolder(
    val ownerId: String,
    val teamId: String? = null,
)
