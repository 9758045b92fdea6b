/*
 * Serializable sealed root of unary operation kinds with optional keyword start and stop
 * positions.
 */
package ai.garrovio.types.graph.expression.language

import kotlinx.serialization.Serializable

@Serializable
sealed class UnaryOperationKind(open val keywordStart: Int? = null, open val keywordStop: Int? = null) {
}
