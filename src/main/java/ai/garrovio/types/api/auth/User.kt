/*
 * Describes a user role by id, name, email and optional picture, and always reports the User role
 * type.
 */
package ai.garrovio.types.api.auth

import kotlinx.serialization.Serializable

@Serializable
data class
User(
    override val id: String,
    override val name: String,
    override val email: String,
    override val picture: String?
) : Role() {
    override val type: RoleType get() = RoleType.User

    companion object {
        val empty = User("", "", "", "")
        fun create(id: String, name: String?, email: String, imageUrl: String?): User {
            // Without a name, the email fills the name field, so name is never null.
            return if (name != null) User(id, name, email, imageUrl) else User(id, email, email, imageUrl)
        }
    }
}
