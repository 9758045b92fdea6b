/*
 * A serializable singleton ExpressionType that holds no state, separate from NoType.
 */
package ai.garrovio.types.graph.expression

import kotlinx.serialization.Serializable

@Serializable
data object NullType : ExpressionType
