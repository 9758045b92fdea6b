/*
 * A serializable singleton ExpressionType that declares no members of its own.
 */
package ai.garrovio.types.graph.expression

import kotlinx.serialization.Serializable

@Serializable
data object AnyType : ExpressionType
