/*
 * A single serializable JsonValue for a null constant, printed as NullConst() and reporting
 * PrimitiveType.String as its type.
 */
package ai.garrovio.types.serialization.jsonpath

import ai.garrovio.types.graph.expression.PrimitiveType

import kotlinx.serialization.Serializable

@Serializable
object NullValue : JsonValue {
    override fun toString(): String {
        return "NullConst()"
    }

    override fun type(): PrimitiveType = PrimitiveType.String
}
