/*
 * Converts field lists into a JSON Schema object and reads such schemas back into field types.
 * Reading checks the root, then hands the whole schema to convertProperty, which recurses through
 * nested properties. Unrecognised shapes fall back to default types instead of failing.
 */
package ai.garrovio.types.graph.field.element

import ai.garrovio.tools.serialization.stringContent
import ai.garrovio.types.graph.expression.ArrayType
import ai.garrovio.types.graph.expression.FieldElement
import ai.garrovio.types.graph.expression.FieldType
import ai.garrovio.types.graph.expression.ObjectType
import ai.garrovio.types.graph.expression.PrimitiveType
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

/**
 * Converts a list of [FieldElement] instances into a JSON Schema object type,
 * or [JsonNull] when the list is empty.
 */
fun convertFieldElementToJsonSchema(fields: List<FieldElement>): JsonElement =
    if (fields.isEmpty()) JsonNull else buildAIJsonSchemaObjectField(fields)

/**
 * A root that is not a JSON object, whose type is not "object", or that has no properties object
 * yields PrimitiveType.default.
 */
fun convertJsonSchemaToFieldType(schema: JsonElement): FieldType = when (schema) {
    is JsonObject -> if (
        schema[JSON_SCHEMA_TYPE_FIELD_NAME].stringContent() == "object"
    ) {
        val properties = schema[JSON_SCHEMA_PROPERTIES_FIELD_NAME] as? JsonObject
        // The whole schema is passed with an empty name, so convertProperty's "object" branch
        // builds the ObjectType; only its type is kept.
        if (properties != null) convertProperty(
            "", schema
        ).type
        else PrimitiveType.default
    } else PrimitiveType.default
    else -> PrimitiveType.default
}

fun convertProperty(name: String, json: JsonElement?): FieldElement {
    // Null or non-object input gives a default element under the same name rather than an error.
    if (json == null) return FieldElement.default(name)

    val property = json as? JsonObject ?: return FieldElement.default(name)

    val type = property[JSON_SCHEMA_TYPE_FIELD_NAME].stringContent()
    val description = property[JSON_SCHEMA_DESCRIPTION_FIELD_NAME].stringContent()

    // "number" maps to Float, not Integer, and an unknown or missing type gives
    // PrimitiveType.default.
    val fieldType = when (type) {
        "string" -> PrimitiveType.String
        "number" -> PrimitiveType.Float
        "integer" -> PrimitiveType.Integer
        "boolean" -> PrimitiveType.Boolean

        "array" -> {
            // Only items that carry properties become an array of objects; any other array, even
            // one of integers, is read as ArrayType.stringArray.
            val properties = (property[JSON_SCHEMA_ITEMS_FIELD_NAME] as? JsonObject)
                ?.get(JSON_SCHEMA_PROPERTIES_FIELD_NAME) as? JsonObject
            if (properties != null) ArrayType(
                ObjectType(
                    properties.entries.map { convertProperty(it.key, it.value) }.toTypedArray()
                )
            )
            else ArrayType.stringArray
        }

        "object" -> {
            // Properties nested under "items" take precedence over the object's own properties
            val properties = ((property[JSON_SCHEMA_ITEMS_FIELD_NAME] as? JsonObject)
                ?.get(JSON_SCHEMA_PROPERTIES_FIELD_NAME)
                ?: property[JSON_SCHEMA_PROPERTIES_FIELD_NAME]) as? JsonObject
            if (properties != null) ObjectType(
                properties.entries.map { convertProperty(it.key, it.value) }
                    .toTypedArray())
            else ObjectType.empty
        }
        else -> PrimitiveType.default
    }
    // A missing description becomes an empty string, the same value the schema builder writes when
    // there is none.
    return FieldElement(
        name = name,
        type = fieldType,
        description = description ?: "",
    )
}
