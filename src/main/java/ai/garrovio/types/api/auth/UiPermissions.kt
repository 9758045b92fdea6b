/*
 * Holds an owner role with reader and writer role lists, and ranks each user's access as owner
 * first, then edit, then view.
 */
package ai.garrovio.types.api.auth

import kotlinx.serialization.Serializable

@Serializable
data class UiPermissions(
    val owner: Role,
    val read: List<Role>,
    val write: List<Role>
) {
    /**
     * The owner counts only if also listed, and a role in both lists counts once.
     */
    val countMembers: Int get() = (read + write).distinct().size

    fun getUserAccess(userId: String): PermissionAction? {
        return when {
            owner.id == userId -> PermissionAction.OWNER
            write.any { it.id == userId } -> PermissionAction.CAN_EDIT
            read.any { it.id == userId } -> PermissionAction.CAN_VIEW
            else -> null
        }
    }


    /**
     * The owner goes in first, and containsKey keeps each id's first and strongest level, so a
     * writer also listed as reader shows CAN_EDIT; the array follows insertion order.
     */
    fun forJsView(): Array<UiPermission> {
        val byId = mutableMapOf<String, UiPermission>()

        byId[owner.id] = UiPermission(accessType = PermissionAction.OWNER, info = owner)
        write.forEach { role ->
            if (!byId.containsKey(role.id)) byId[role.id] = UiPermission(accessType = PermissionAction.CAN_EDIT, info = role)
        }
        read.forEach { role ->
            if (!byId.containsKey(role.id)) byId[role.id] = UiPermission(accessType = PermissionAction.CAN_VIEW, info = role)
        }

        return byId.values.toTypedArray()
    }
}
