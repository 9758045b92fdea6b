/*
 * A serializable singleton UpdateMode whose serialized form holds no fields.
 */
package ai.garrovio.types.api.external

import kotlinx.serialization.Serializable

@Serializable
object MetaOnly : UpdateMode
