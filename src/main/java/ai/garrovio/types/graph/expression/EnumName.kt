/*
 * A serializable singleton ExpressionType that has no members.
 */
package ai.garrovio.types.graph.expression

import kotlinx.serialization.Serializable

@Serializable
data object EnumName : ExpressionType
