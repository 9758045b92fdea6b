/*
 * Boolean conjunction operator kind; toString is fixed because the companion's simple name would
 * be Companion.
 */
package ai.garrovio.types.graph.expression.language

open class And(override val keywordStart: Int?, override val keywordStop: Int?) :
  BinaryOperationKind(keywordStart, keywordStop) {
    override fun toString(): String = "And"
    companion object : And(null, null)
  }
