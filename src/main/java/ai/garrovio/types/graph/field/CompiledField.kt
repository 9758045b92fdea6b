/*
 * Serializable field record, stored under the name CompiledField, whose id defaults to a newly
 * generated one. The hash leaves out the id, so two fields that differ only by id hash the same.
 * The companion builds one from any IGarrovioField.
 */
package ai.garrovio.types.graph.field

import ai.garrovio.tools.tools.idGenerator
import ai.garrovio.types.graph.expression.FieldType
import ai.garrovio.types.identifiers.HashedIdBuilder
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("CompiledField")
data class CompiledField(override val name: String, override val type: FieldType, override val format: String? = null, override val id: String = generateId()) : IGarrovioField {
    /**
     * Same fields as the interface default: name, type and format, but not id.
     */
    override fun appendHash(builder: HashedIdBuilder) {
        builder.appendHash(name)
        builder.appendHash(type)
        builder.appendHash(format)
    }

    companion object {
        fun generateId(): String = idGenerator.generateId()
        /**
         * Uses the same generator as generateId, with a ui_ prefix added.
         */
        fun generateOnSiteCalculationId(): String = "ui_${idGenerator.generateId()}"
        fun useExistingId(id: String): String = id
        /**
         * When generateId is true the result gets a fresh id; when false it keeps the source
         * field's id.
         */
        fun build(garrovioField: IGarrovioField, generateId: Boolean = false) = CompiledField(
            name = garrovioField.name,
            type = garrovioField.type,
            format = garrovioField.format,
            id = if (generateId) Companion.generateId() else useExistingId(garrovioField.id)
        )
    }


    override fun makeCopy(
        name: String,
        type: FieldType,
        format: String?
    ): IGarrovioField {
        // The data-class copy keeps this field's id and changes only the three given values.
        return copy(
            name = name,
            type = type,
            format = format
        )
    }
}
