/*
 * Serializable team summary holding its state, free seats, pending emails and permissions, with an
 * array view of the emails and a blank default instance.
 */
package ai.garrovio.types.api.team

import ai.garrovio.types.api.Info
import ai.garrovio.types.api.auth.UiPermissions
import ai.garrovio.types.api.auth.User
import kotlinx.serialization.Serializable

@Serializable
data class UiTeamInfo(
    override val id: String,
    val name: String,
    val state: TeamState,
    val availableSeats: Int,
    val pendingEmails: Set<String>,
    val permissions: UiPermissions,
): Info<String> {

    /**
     * Copies the set into a new array whose order follows the set's iteration order.
     */
    fun getPendingEmailsJs(): Array<String> = pendingEmails.toTypedArray()

    override fun withId(id: Int): UiTeamInfo {
        // Stores the integer id as its decimal string, so 42 becomes "42".
        return copy(id = id.toString())
    }

    companion object {

        /**
         * Suspended state, zero seats and no emails.
         */
        val empty = UiTeamInfo(
            id = "",
            name = "",
            state = TeamState.Suspend,
            availableSeats = 0,
            pendingEmails = setOf(),
            permissions = UiPermissions(User.empty, listOf(), listOf())
        )
    }

}
