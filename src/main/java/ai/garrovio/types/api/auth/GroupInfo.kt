/*
 * Describes a group with its permissions and an optional team, and converts it into a Group role.
 * The secondary constructor builds the team record from a TeamEntity. The companion object holds a
 * shared Anybody group whose read set includes its own id.
 */
package ai.garrovio.types.api.auth

import ai.garrovio.types.api.team.TeamEntity
import ai.garrovio.types.api.team.TeamInfo

import kotlinx.serialization.Serializable

@Serializable
data class GroupInfo(
    val groupId: String,
    val name: String,
    val team: TeamInfo? = null,
    override val permissions: Permissions
) : InfoWithPermissions<String> {
    override val id: String get() = groupId
    /**
     * The numeric id is stored as its decimal string.
     */
    override fun withId(id: Int): GroupInfo = copy(groupId = id.toString())

    /**
     * Counts distinct principals across read and write, so read {a,b} and write {b,c} give 3.
     */
    val countMembers: Int get() = (permissions.read + permissions.write).distinct().count()

    fun asRole(): Group = Group(
        id = this.groupId,
        name = this.name
    )

    /**
     * When a team is given, it reuses the group's id, name and permissions, and duplicate pending
     * emails collapse into one set.
     */
    constructor(groupId: String, name: String, team: TeamEntity?, pendingEmails: Array<String>, permissions: Permissions) : this(
        groupId, name,
        team = team?.let {
            TeamInfo(
                id = groupId,
                name = name,
                state = team.state,
                availableSeats = team.availableSeats,
                expiration = team.expiration,
                pendingEmails = pendingEmails.toSet(),
                permissions = permissions
            )
        },
        permissions = permissions
    )

    companion object {
        const val anybodyGroupId = "Anybody"
        const val anybodyGroupName = "Anybody"
        val anybodyGroupIdSet = setOf(anybodyGroupId)
        val anybody = GroupInfo(
            anybodyGroupId, anybodyGroupName,
            permissions = Permissions.make(owner = "", read = setOf(anybodyGroupId, ""), write = setOf(""))
        )
    }
}
