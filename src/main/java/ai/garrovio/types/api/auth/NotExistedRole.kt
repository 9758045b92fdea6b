/*
 * Serializable singleton Role whose properties are fixed getters rather than stored data.
 */
package ai.garrovio.types.api.auth

import kotlinx.serialization.Serializable

@Serializable
data object NotExistedRole : Role() {
    override val id: String
        get() = ""
    override val name: String
        get() = ""
    override val email: String?
        get() = null
    override val picture: String?
        get() = null
    /**
     * Always reports Group, so code branching on type treats it as a group.
     */
    override val type: RoleType
        get() = RoleType.Group
}
