/*
 * Records a resource owner with read and write id sets; factories add the owner to both sets, and
 * checks pass when any given principal is listed.
 */
package ai.garrovio.types.api.auth

import kotlinx.serialization.Serializable

@Serializable
data class Permissions(
    val owner: String = "",
    val read: Set<String> ,
    val write: Set<String>
) {
    val readingPermissions: Array<String> get() = read.toTypedArray()

    val writingPermissions: Array<String> get() = write.toTypedArray()

    companion object {
        fun make(owner: String = "", read: Set<String>, write: Set<String>): Permissions {
            // The owner is unioned into both sets, so make("a", {"b"}, {}) yields read {"b","a"}
            // and write {"a"}.
            return Permissions(owner = owner, read = read + owner, write = write + owner)
        }

        fun create(userId: String): Permissions {
            val uidSet = setOf(userId)
            return make(owner = userId, read = uidSet, write = uidSet)
        }

        fun getOrDefaultPermissions(permissions: Permissions?, userId: String): Permissions {
            // A null value falls back to access for userId alone.
            return permissions ?: create(userId)
        }
    }

    /**
     * An id found in both sets counts once.
     */
    val countMembers: Int get() = (read + write).size

    val allMembersId: Set<String> get() = (read + write + owner).toSet()

    fun readingAllowed(principals: Set<String>): Boolean = principals.any { it in read }

    fun writingAllowed(principals: Set<String>): Boolean = principals.any { it in write }

    /**
     * Every reader also gains write access, while owner and read stay unchanged.
     */
    fun readAsWrite(): Permissions = Permissions(owner = owner, read = read, write = read + write)

}
