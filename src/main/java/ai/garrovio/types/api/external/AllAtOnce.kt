/*
 * A stateless serializable singleton that serves as one UpdateMode choice.
 */
package ai.garrovio.types.api.external

import kotlinx.serialization.Serializable

@Serializable
object AllAtOnce : UpdateMode
