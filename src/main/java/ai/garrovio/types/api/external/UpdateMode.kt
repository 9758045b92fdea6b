/*
 * Declares a serializable sealed interface with no members; its direct implementations must share
 * this package and module.
 */
package ai.garrovio.types.api.external

import kotlinx.serialization.Serializable

@Serializable sealed interface UpdateMode
