/*
 * Sealed root of binary operator kinds, with predicates that group them into boolean, comparison
 * and numeric sets.
 */
package ai.garrovio.types.graph.expression.language

import kotlinx.serialization.Serializable

@Serializable
sealed class BinaryOperationKind(
  open val keywordStart: Int? = null,
  open val keywordStop: Int? = null,
) {

  override fun toString() = this::class.simpleName!!

  /**
   * Uses is rather than ==, so And and Or instances that carry keyword positions also match, not
   * just their companions.
   */
  fun isBoolean() =
    this is And || this is Or
  fun isComparison() =
    this == Eq ||
        this == Neq ||
        this == Gt ||
        this == Lt ||
        this == Leq ||
        this == Geq
  fun isNumeric() =
    this == Plus ||
        this == Minus ||
        this == Times ||
        this == Div
}
