/*
 * A serializable singleton UpdateMode with no state and no parameters.
 */
package ai.garrovio.types.api.external

import kotlinx.serialization.Serializable

@Serializable
object NextEmptyRow : UpdateMode
