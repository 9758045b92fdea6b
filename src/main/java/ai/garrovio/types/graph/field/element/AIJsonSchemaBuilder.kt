package ai.garrovio.types.graph.field.element

import ai.garrovio.types.graph.expression.ArrayType
import ai.garrovio.types.graph.expression.FieldType
import ai.garrovio.types.graph.expression.ObjectType
import ai.garrovio.types.graph.field.IGarrovioField
import ai.garrovio.types.graph.field.IGarrovioFieldWithDescription
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/**
 * Builds a JSON Schema object for the given fields. Every field written under properties is listed
 * as required and additional properties are disallowed.
 *
 * Example output structure:
 * ```json
 * {
 *   "type": "object",
 *   "properties": {
 *     "name": { "description": "The person's name", "type": "string" },
 *     "age": { "description": "", "type": "number" },
 *     "tags": {
 *       "type": "array",
 *       "description": "",
 *       "items": {
 *         "type": "object",
 *         "properties": { ... },
 *         ...
 *       }
 *     }
 *   },
 *   "required": ["name", "age", "tags"],
 *   "additionalProperties": false
 * }
 * ```
 */
fun buildAIJsonSchemaObjectField(fields: List<IGarrovioField>): JsonObject = buildJsonObject {
    put(JSON_SCHEMA_TYPE_FIELD_NAME, "object")
    putJsonObject(JSON_SCHEMA_PROPERTIES_FIELD_NAME) {
        // Fields are written in list order, and a repeated name replaces the earlier entry under
        // properties.
        fields.forEach { field ->
            val description = (field as? IGarrovioFieldWithDescription)?.description
            put(
                field.name, when (val type = field.type) {
                    is ObjectType -> buildAIJsonSchemaObjectField(type.fields.asList())
                    is ArrayType -> {
                        // Array fields without an element type are left out of the schema
                        if (type.elementType != null) buildAIJsonSchemaArrayField(
                            type.elementType,
                            description
                        )
                        else return@forEach
                    }
                    else -> buildJsonObject {
                        // A missing description is written as an empty string, so every scalar
                        // property always has the key.
                        put(JSON_SCHEMA_DESCRIPTION_FIELD_NAME, description ?: "")
                        put(
                            JSON_SCHEMA_TYPE_FIELD_NAME,
                            field.type.jsonTypeName(),
                        )
                    }
                },
            )
        }
    }
    // This list is built in input order from the fields written under properties, so array fields
    // without an element type are not required either.
    put(JSON_SCHEMA_REQUIRED_FIELD_NAME, JsonArray(fields.filterNot { val type = it.type; type is ArrayType && type.elementType == null }.map { JsonPrimitive(it.name) }))
    // This setting rejects any key that is not listed under properties.
    put(JSON_SCHEMA_ADDITIONAL_PROPERTIES_FIELD_NAME, false)
}

/**
 * Nested arrays recurse with an empty description. An inner array with no element type gets no
 * items key at all.
 */
fun buildAIJsonSchemaArrayField(field: FieldType, description: String?): JsonObject = buildJsonObject {
    put(JSON_SCHEMA_TYPE_FIELD_NAME, "array")
    put(JSON_SCHEMA_DESCRIPTION_FIELD_NAME, description ?: "")
    when (field) {
        is ArrayType -> if (field.elementType != null) put(
            JSON_SCHEMA_ITEMS_FIELD_NAME,
            buildAIJsonSchemaArrayField(field.elementType, "")
        )
        is ObjectType -> put(
            JSON_SCHEMA_ITEMS_FIELD_NAME,
            buildAIJsonSchemaObjectField(field.fields.asList())
        )
        else -> put(
            JSON_SCHEMA_ITEMS_FIELD_NAME,
            buildJsonObject {
                // Scalar items carry only a type, with no description.
                put(JSON_SCHEMA_TYPE_FIELD_NAME, field.jsonTypeName())
            })
    }
}

/**
 * JSON Schema keys used in the generated structured output.
 */
const val JSON_SCHEMA_TYPE_FIELD_NAME = "type"

const val JSON_SCHEMA_ITEMS_FIELD_NAME = "items"

const val JSON_SCHEMA_PROPERTIES_FIELD_NAME = "properties"

const val JSON_SCHEMA_DESCRIPTION_FIELD_NAME = "description"

const val JSON_SCHEMA_REQUIRED_FIELD_NAME = "required"

const val JSON_SCHEMA_ADDITIONAL_PROPERTIES_FIELD_NAME = "additionalProperties"
