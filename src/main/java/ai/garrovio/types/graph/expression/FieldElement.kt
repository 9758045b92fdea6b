/*
 * A serializable named field with a type and optional format, description and output attribute id,
 * used both as a graph field and as an enrichment output attribute.
 */
package ai.garrovio.types.graph.expression

import ai.garrovio.types.enrichment.EnrichmentOutputAttribute
import ai.garrovio.types.graph.field.CompiledField
import ai.garrovio.types.graph.field.IGarrovioField
import ai.garrovio.types.graph.field.IGarrovioFieldWithDescription
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("FieldElement")
data class FieldElement(
    override val name: String,
    override val type: FieldType,
    override val format: String? = null,
    override val description: String? = null,

    override val outputAttributeId: String? = null,
): IGarrovioFieldWithDescription, EnrichmentOutputAttribute
{
    // Generated once per instance on first access; not part of the serialized form
    override val id: String by lazy { CompiledField.generateId() }

    // The copy keeps the current description and outputAttributeId, and gets its own lazily
    // generated id.
    override fun makeCopy(name: String, type: FieldType, format: String?): IGarrovioField {
        return this.copy(name = name, type = type, format = format, description = description)
    }

    companion object {
        /**
         * Only the name is set; the type is the default primitive type and the optional properties
         * stay null.
         */
        fun default(name: String) = FieldElement(name, type = PrimitiveType.default)
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // The type is folded in with typeHashCode rather than hashCode, and the generated id is
        // left out.
        result = 31 * result + type.typeHashCode()
        result = 31 * result + (format?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (outputAttributeId?.hashCode() ?: 0)
        return result
    }
}
