/*
 * Wraps a String as a JsonValue whose type() always reports PrimitiveType.String.
 */
package ai.garrovio.types.serialization.jsonpath

import ai.garrovio.types.graph.expression.PrimitiveType

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class StringValue(val value: String) : JsonValue {
    /**
     * Prints under the label StringConst rather than the class name.
     */
    override fun toString(): String {
        return "StringConst($value)"
    }

    override fun type(): PrimitiveType {
        return PrimitiveType.String
    }
}
