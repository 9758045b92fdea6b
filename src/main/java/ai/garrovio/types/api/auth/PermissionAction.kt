/*
 * Serializable actions for granting owner, edit or view access, or removing access.
 */
package ai.garrovio.types.api.auth

import kotlinx.serialization.Serializable

@Serializable
enum class PermissionAction {
    OWNER, CAN_EDIT, CAN_VIEW, REMOVE_ACCESS
}
