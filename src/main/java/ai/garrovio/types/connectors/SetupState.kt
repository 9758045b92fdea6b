/*
 * Serializable enum of three setup states: incomplete, connected or broken.
 */
package ai.garrovio.types.connectors

import kotlinx.serialization.Serializable

@Serializable
enum class SetupState
{
    INCOMPLETE,
    CONNECTED,
    BROKEN
}
