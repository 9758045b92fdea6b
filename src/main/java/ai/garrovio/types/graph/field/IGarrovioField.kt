/*
 * Contract for fields that have an id, a name, a type and an optional format, and can copy
 * themselves and give a JSON path.
 */
package ai.garrovio.types.graph.field

import ai.garrovio.types.graph.expression.FieldType
import ai.garrovio.types.identifiers.HashedIdBuilder
import ai.garrovio.types.identifiers.ProvidesHashedId

/**
 * @name - field name
 * @type - field type
 * @format - field format
 * */
interface IGarrovioField : ProvidesHashedId {
    val id: String
    val name: String
    val type: FieldType
    val format: String?

    override fun appendHash(builder: HashedIdBuilder) {
        builder.appendHash(name)
        builder.appendHash(type)
        builder.appendHash(format)
    }

    /**
     * The defaults keep the current values, so callers pass only what should change.
     */
    fun makeCopy(
        name: String = this.name,
        type: FieldType = this.type,
        format: String? = this.format
    ): IGarrovioField

    /**
     * Adds the name in single quotes to the path; with the default path, the name total gives
     * $.'total'.
     */
    fun toJsonPath(path: String = "$") = "${path}.'${name}'"
}
