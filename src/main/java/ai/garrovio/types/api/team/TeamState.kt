/*
 * Team states, serialized by constant name, so renaming one changes its wire value.
 */
package ai.garrovio.types.api.team

import kotlinx.serialization.Serializable

@Serializable
enum class TeamState {
    Active,
    Deleted,
    Suspend,
}
