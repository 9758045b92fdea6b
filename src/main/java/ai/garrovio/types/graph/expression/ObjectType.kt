/*
 * Models a structured field type as an ordered array of FieldElement entries with a display name.
 * Its typeName is built once, lazily, from each field's name and type. Equality and hashing use
 * only the field array's contents, so two instances with different humanName values still compare
 * equal. The companion object holds a shared empty instance and turns generic IGarrovioField
 * arrays into this type.
 */
package ai.garrovio.types.graph.expression

import ai.garrovio.types.graph.field.IGarrovioField
import ai.garrovio.types.graph.field.IGarrovioFieldWithDescription
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("objectType")
class ObjectType(
    val fields: Array<FieldElement>,
    override val humanName: String = "Object"
) :
    FieldType {
    /**
     * For fields a: Integer and b: String this gives "{a: Integer, b: String}", and toString then
     * returns "Object{a: Integer, b: String}".
     */
    override val typeName: String by lazy {
        buildString {
            append('{')
            append(fields.joinToString(", ") { "${it.name}: ${it.type}" })
            append('}')
        }
    }

    override fun toString(): String {
        return "Object$typeName"
    }

    fun fieldByName(name: String): IGarrovioField? {
        return fields.find { it.name == name }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObjectType) return false

        if (!fields.contentEquals(other.fields)) return false

        return true
    }

    override fun hashCode(): Int {
        return fields.contentHashCode()
    }

    override fun isPrimitiveType(): Boolean = false

    fun isEmpty(): Boolean {
        return fields.isEmpty()
    }

    companion object{
        val empty: ObjectType = ObjectType(emptyArray())

        fun fromGarrovioFields(fields: Array<IGarrovioField>): ObjectType =
            ObjectType(fields.map { field ->
                val descriptionWrapper = field as? IGarrovioFieldWithDescription
                // Entries that are already FieldElement are kept as they are. Other fields are
                // rebuilt from name, type and format, and carry a description only when they
                // implement IGarrovioFieldWithDescription.
                field as? FieldElement ?: FieldElement(field.name, field.type, field.format, descriptionWrapper?.description)
            }.toTypedArray())
    }
}
