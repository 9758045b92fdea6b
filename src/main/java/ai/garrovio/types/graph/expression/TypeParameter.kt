/*
 * Names a type parameter by its id, which toString returns unchanged.
 */
package ai.garrovio.types.graph.expression

import kotlinx.serialization.Serializable

@Serializable
data class TypeParameter(val parameterId: String) : ExpressionType {
  override fun toString(): String = parameterId
}
