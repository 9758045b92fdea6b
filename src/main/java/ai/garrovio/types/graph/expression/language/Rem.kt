/*
 * Rem operator kind, a single object whose keyword positions stay null.
 */
package ai.garrovio.types.graph.expression.language

object Rem : BinaryOperationKind()
