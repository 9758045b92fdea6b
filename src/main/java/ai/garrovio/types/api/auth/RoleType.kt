/*
 * Tells user roles from group roles; kotlinx serialization writes each by its constant name.
 */
package ai.garrovio.types.api.auth

import kotlinx.serialization.Serializable

@Serializable
enum class RoleType {
    User,
    Group
}
