/*
 * Stateless singleton JsonPath that carries no fields or steps.
 */
package ai.garrovio.types.serialization.jsonpath

import kotlinx.serialization.Serializable

@Serializable
data object EmptyPath : JsonPath {
    override fun toString(): String = "EmptyPath"
}
