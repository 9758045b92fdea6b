/*
 * Serializable boolean expression that applies a unary operation kind to a single JSON path
 * operand.
 */
package ai.garrovio.types.serialization.jsonpath

import ai.garrovio.types.graph.expression.language.UnaryOperationKind
import kotlinx.serialization.Serializable

@Serializable
data class JsonUnaryOperation(
    val operand: JsonPath,
    val kind: UnaryOperationKind,
) : JsonBooleanExpression
