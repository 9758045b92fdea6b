/*
 * Serializable Root variant with an optional subscript path, null by default, which it also passes
 * to Root's constructor.
 */
package ai.garrovio.types.serialization.jsonpath

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocalRoot(
    @SerialName("local_root_subscript")
    override val subscript: JsonPath? = null
) : Root(subscript) {
    override fun toString(): String = "LocalRoot($subscript)"
}
