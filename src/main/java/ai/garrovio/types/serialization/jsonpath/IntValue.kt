/*
 * Serializable inline integer JsonValue whose type() reports PrimitiveType.Integer.
 */
package ai.garrovio.types.serialization.jsonpath

import ai.garrovio.types.graph.expression.PrimitiveType
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class IntValue(
    val value: Int,
) : JsonValue {
    /**
     * Printed as IntConst, not IntValue, so the text differs from the class name.
     */
    override fun toString() = "IntConst($value)"

    override fun type() = PrimitiveType.Integer
}
