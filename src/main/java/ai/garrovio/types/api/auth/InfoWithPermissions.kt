/*
 * Gives entities access checks and a way to apply permission changes. Each check delegates to the
 * Permissions object and gives false or an empty result when there is none. mergePermissions turns
 * a delta's action and changed ids into a new Permissions value.
 */
package ai.garrovio.types.api.auth

import ai.garrovio.types.api.Info

//common interface for entities with separate ID and permission system
interface InfoWithPermissions<ID> : Info<ID> {
    val permissions: Permissions?

    fun readingAllowed(principals: Set<String>): Boolean = permissions?.readingAllowed(principals) ?: false
    fun writingAllowed(principals: Set<String>): Boolean = permissions?.writingAllowed(principals) ?: false
    fun isOwner(principals: Set<String>): Boolean = permissions?.let { it.owner in principals } ?: false
    val owner: String get() = permissions?.owner ?: ""

    val readingPermissions: Array<String> get() = permissions?.readingPermissions ?: emptyArray()
    val writingPermissions: Array<String> get() = permissions?.writingPermissions ?: emptyArray()

    val sharedMembers: Int? get() = permissions?.countMembers
}

/**
 * Ids that are already present are kept only once.
 */
private fun putIds(prevIds: Set<String>, idsDelta: Collection<String>) = prevIds.union(idsDelta.toSet())
// The owner's id is never removed
private fun removeIds(
    permissions: Permissions,
    prevIds: Set<String>,
    idsDelta: Collection<String>
) = prevIds.subtract(
    idsDelta.distinct().minus(permissions.owner).toSet()
)

fun Permissions.mergePermissions(permissionsDelta: PermissionsDelta): Permissions {
    val idsDelta = permissionsDelta.changedIds.toSet()

    // Actions other than the three listed leave the ids as they are and only convert read and
    // write to sets.
    return when (permissionsDelta.accessType) {
        // CAN_VIEW adds ids to read and takes them out of write, so an editor becomes a reader;
        // the owner keeps write.
        PermissionAction.CAN_VIEW -> copy(
            read = putIds(read, idsDelta),
            write = removeIds(this, write, idsDelta)
        )

        PermissionAction.CAN_EDIT -> copy(
            read = putIds(read, idsDelta),
            write = putIds(write, idsDelta)
        )

        // With owner o and read {o,a,b}, removing [o,a] leaves read {o,b}, because the owner is
        // taken out of the delta first.
        PermissionAction.REMOVE_ACCESS -> copy(
            read = removeIds(this, read, idsDelta),
            write = removeIds(this, write, idsDelta)
        )

        else -> copy(read = read.toSet(), write = write.toSet())
    }
}

/**
 * Throws IllegalArgumentException when the entity has no permissions, while the checks above just
 * return false.
 */
fun InfoWithPermissions<*>.mergePermissions(permissionsDelta: PermissionsDelta) =
    requireNotNull(permissions).mergePermissions(permissionsDelta)
