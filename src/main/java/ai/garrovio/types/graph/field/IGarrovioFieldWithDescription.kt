package ai.garrovio.types.graph.field

import ai.garrovio.types.identifiers.HashedIdBuilder

/**
 * @name - field name
 * @type - field type
 * @format - field format
 * @description - field description
 * */
interface IGarrovioFieldWithDescription : IGarrovioField {
    val description: String?
    override fun appendHash(builder: HashedIdBuilder) {
        // Description is appended after name, type and format, extending the base hash.
        super.appendHash(builder)
        builder.appendHash(description)
    }
}
