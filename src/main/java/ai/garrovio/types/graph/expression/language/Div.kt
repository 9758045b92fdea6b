/*
 * Division operator kind; isNumeric counts it among the numeric operators.
 */
package ai.garrovio.types.graph.expression.language

object Div : BinaryOperationKind()
