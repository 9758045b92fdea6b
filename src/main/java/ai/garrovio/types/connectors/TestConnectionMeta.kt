/*
 * Declares an empty serializable sealed base class with an empty companion object.
 */
package ai.garrovio.types.connectors

import kotlinx.serialization.Serializable

@Serializable
sealed class TestConnectionMeta {

    companion object {
    }

}
