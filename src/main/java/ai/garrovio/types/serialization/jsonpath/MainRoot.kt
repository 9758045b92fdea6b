/*
 * Wraps an optional nested JsonPath subscript; the shared empty instance carries none.
 */
package ai.garrovio.types.serialization.jsonpath

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class MainRoot(val subscript: JsonPath? = null) : JsonPath {
    companion object {
        val empty = MainRoot()
    }
}
