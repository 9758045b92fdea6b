/*
 * A serializable change to permissions, made of a list of ids and the action applied to them, with
 * equality based on array content.
 */
package ai.garrovio.types.api.auth

import kotlinx.serialization.Serializable

@Serializable
data class PermissionsDelta(
    val changedIds: Array<String>,
    val accessType: PermissionAction
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as PermissionsDelta
        return changedIds.contentEquals(other.changedIds) && accessType == other.accessType
    }

    /**
     * The hash is built from the array contents, so deltas that are equal also hash alike.
     */
    override fun hashCode(): Int = 31 * changedIds.contentHashCode() + accessType.hashCode()
}
