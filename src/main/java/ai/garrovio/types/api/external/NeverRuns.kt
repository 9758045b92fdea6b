/*
 * A serializable data object UpdateMode; being a data object, it prints as NeverRuns.
 */
package ai.garrovio.types.api.external

import kotlinx.serialization.Serializable

@Serializable
data object NeverRuns : UpdateMode
