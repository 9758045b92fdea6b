/*
 * Serializable path root that hands its optional subscript to Root; a missing
 * global_root_subscript key deserializes as null.
 */
package ai.garrovio.types.serialization.jsonpath

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GlobalRoot(
    @SerialName("global_root_subscript") override val subscript: JsonPath? = null,
) : Root(subscript) {
    override fun toString() = "GlobalRoot($subscript)"
}
