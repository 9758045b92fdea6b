/*
 * A fixed, serializable set of note colors, in declaration order.
 */
package ai.garrovio.types.graph

import kotlinx.serialization.Serializable

@Serializable
enum class NoteColor {
    White,
    Gray,
    Yellow,
    Orange,

    Green1,
    Green2,

    Blue,
    Purple,

    DarkGreen,
    DarkBlue,

    DarkGray1,
    DarkGray2
}
