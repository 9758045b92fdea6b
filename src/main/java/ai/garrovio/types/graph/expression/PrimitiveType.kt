/*
 * Fixed set of scalar field types, each reporting its enum constant name as both its display name
 * and its type name.
 */
package ai.garrovio.types.graph.expression

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = PrimitiveTypeSerializer::class)
@SerialName("PrimitiveType")
enum class PrimitiveType: FieldType {
    String, Integer, Float, Boolean, DateTime, Date, Time, ;

    override val humanName: String
        get() = name

    override val typeName: String
        get() = name

    override fun isPrimitiveType(): Boolean = true

    companion object {
        /**
         * String is the fallback primitive type.
         */
        val default: FieldType
            get() = String
    }
}
