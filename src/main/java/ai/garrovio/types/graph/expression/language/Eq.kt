/*
 * Equality operator kind; isComparison matches it by equality with this object.
 */
package ai.garrovio.types.graph.expression.language

object Eq : BinaryOperationKind()
