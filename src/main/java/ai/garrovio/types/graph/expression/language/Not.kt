/*
 * Negation, a unary operator kind; toString is fixed because the companion's simple name would be
 * Companion.
 */
package ai.garrovio.types.graph.expression.language

open class Not(override val keywordStart: Int?, override val keywordStop: Int?) : UnaryOperationKind(keywordStart, keywordStop) {
  override fun toString(): String = "Not"
  companion object : Not(null, null)
}
