/*
 * Serializable sealed base for a permission holder, giving its id, name, optional email and
 * picture, and kind.
 */
package ai.garrovio.types.api.auth

import kotlinx.serialization.Serializable

@Serializable
sealed class Role {
    abstract val id: String
    abstract val name: String
    abstract val email: String?
    abstract val picture: String?
    abstract val type: RoleType
}
