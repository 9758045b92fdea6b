package ai.garrovio.types.api.auth

import ai.garrovio.types.api.Info

//common interface for entities with separate ID and permission system
interface InfoWithPermissions<ID> : Info<ID> {
    /**
     * When null, every check below returns false and both arrays come back empty.
     */
    val permissions: Permissions?

    fun readingAllowed(principals: Set<String>): Boolean = permissions?.readingAllowed(principals) ?: false
    fun writingAllowed(principals: Set<String>): Boolean = permissions?.writingAllowed(principals) ?: false
    fun isOwner(principals: Set<String>): Boolean = permissions?.let { it.owner in principals } ?: false
    val owner: String get() = permissions?.owner ?: ""

    val readingPermissions: Array<String> get() = permissions?.readingPermissions ?: emptyArray()
    val writingPermissions: Array<String> get() = permissions?.writingPermissions ?: emptyArray()

    /**
     * Stays null rather than zero when permissions are missing.
     */
    val sharedMembers: Int? get() = permissions?.countMembers
}
