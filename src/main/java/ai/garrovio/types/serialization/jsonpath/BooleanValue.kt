/*
 * Serializable inline wrapper that exposes a Boolean as a JsonValue of the Boolean primitive type.
 */
package ai.garrovio.types.serialization.jsonpath

import ai.garrovio.types.graph.expression.PrimitiveType
import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class BooleanValue(val value: Boolean) : JsonValue {
    /**
     * Prints as BooleanConst, not the class name.
     */
    override fun toString(): String = "BooleanConst($value)"

    override fun type(): PrimitiveType = PrimitiveType.Boolean

    companion object {
        /**
         * Shared instances for both possible values.
         */
        val True = BooleanValue(true)
        val False = BooleanValue(false)
    }
}
