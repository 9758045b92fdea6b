/*
 * Sealed serializable family of JSON expressions that are plain values, each reporting its
 * primitive type.
 */
package ai.garrovio.types.serialization.jsonpath

import ai.garrovio.types.graph.expression.PrimitiveType
import kotlinx.serialization.Serializable

@Serializable
sealed interface JsonValue : JsonExpression {
    fun type(): PrimitiveType
}
