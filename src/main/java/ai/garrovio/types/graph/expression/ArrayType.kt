/*
 * Describes an array field type by its element type, which may be null, and treats two arrays as
 * equal when their element types are equal. The companion's create hands back shared instances for
 * String and null elements and builds a new one otherwise.
 */
package ai.garrovio.types.graph.expression

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("arrayType")
class ArrayType(
    val elementType: FieldType?,
) : FieldType {

    override val humanName: String = "Array"

    /**
     * A null element gives "[null]".
     */
    override val typeName: String by lazy { "[$elementType]" }

    /**
     * A null element type falls back to the default, which is String unless another is passed.
     */
    fun fieldTypeOrDefault(default: FieldType = PrimitiveType.String) = elementType ?: default

    override fun toString(): String = "Array<$elementType>"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArrayType) return false
        if (elementType != other.elementType) return false
        return true
    }

    override fun hashCode(): Int {
        // Agrees with equals, and a null element hashes to 0.
        return elementType?.hashCode() ?: 0
    }

    override fun isPrimitiveType(): Boolean = false

    companion object {
        val stringArray = ArrayType(PrimitiveType.String)
        val nullArray = ArrayType(null)

        fun create(elementType: FieldType?) = when (elementType) {
            PrimitiveType.String -> stringArray
            null -> nullArray
            else -> ArrayType(elementType)
        }
    }
}
