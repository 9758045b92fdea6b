/*
 * Models a serializable node that joins two JsonPath operands under a BinaryOperationKind and is
 * typed as a boolean expression.
 */
package ai.garrovio.types.serialization.jsonpath

import ai.garrovio.types.graph.expression.language.BinaryOperationKind
import kotlinx.serialization.Serializable

@Serializable
data class JsonBinaryOperation(
    val left: JsonPath,
    val right: JsonPath,
    val kind: BinaryOperationKind,
) : JsonBooleanExpression {
    /**
     * Prints the two operands first and the kind last.
     */
    override fun toString(): String = "BinaryOperation($left, $right, $kind)"
}
