/*
 * Serializable team record whose member count and member ids come from its permissions, and which
 * reduces to a TeamEntity of state, seats and expiration.
 */
package ai.garrovio.types.api.team

import ai.garrovio.types.api.auth.InfoWithPermissions
import ai.garrovio.types.api.auth.Permissions
import kotlinx.serialization.Serializable

@Serializable
data class TeamInfo(override val id: String, val name: String, val state: TeamState, val availableSeats: Int = 1, val expiration: Long = 0,
                    val pendingEmails: Set<String> = emptySet(), override val permissions: Permissions = Permissions.create("")
): InfoWithPermissions<String> {
    companion object {
        /**
         * Blank id and name in Suspend state, with every other field at its default.
         */
        val empty = TeamInfo("", "", TeamState.Suspend)
    }

    override fun withId(id: Int): TeamInfo {
        // The interface supplies an Int, but this type keys by String, so the number is stored as
        // its decimal text.
        return copy(id = id.toString())
    }


    fun getEntity(): TeamEntity {
        // Drops id, name, pending emails and permissions.
        return TeamEntity(state, availableSeats, expiration)
    }
    val countMembers: Int
        get() {
            return permissions.countMembers
        }

    fun getAllMembersId(): Set<String> {
        return permissions.allMembersId
    }
}
