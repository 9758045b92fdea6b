/*
 * Boolean disjunction operator kind; the companion serves as the instance with no keyword
 * positions.
 */
package ai.garrovio.types.graph.expression.language

open class Or(override val keywordStart: Int?, override val keywordStop: Int?) :
  BinaryOperationKind(keywordStart, keywordStop) {
    override fun toString(): String = "Or"
    companion object : Or(null, null)
  }
