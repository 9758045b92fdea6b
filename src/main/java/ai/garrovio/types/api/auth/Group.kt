/*
 * A role made from just an id and name, with no email or picture and its type fixed to Group.
 */
package ai.garrovio.types.api.auth

import kotlinx.serialization.Serializable

@Serializable
data class Group(
    override val id: String,
    override val name: String
) : Role() {
    override val email: String? get() = null
    override val picture: String? get() = null
    override val type: RoleType get() = RoleType.Group
}
