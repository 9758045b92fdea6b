/*
 * Pairs a role with the access action it is granted, in a serializable form.
 */
package ai.garrovio.types.api.auth

import kotlinx.serialization.Serializable

@Serializable
data class UiPermission(
    val accessType: PermissionAction,
    val info: Role
)
