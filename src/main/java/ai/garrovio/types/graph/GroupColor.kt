/*
 * Serializable set of six group colors, which kotlinx serializes by entry name.
 */
package ai.garrovio.types.graph

import kotlinx.serialization.Serializable

@Serializable
enum class GroupColor {
    Gray,
    Orange,
    Pink,
    Purple,
    Green,
    Blue
}
