/*
 * Builds a nested person object type once and checks how field types are named, looked up, shared,
 * serialized, guessed from database type names, formatted and resolved along JSON paths. Further
 * tests cover field identity and hashing, the conversion between field lists and an AI JSON schema
 * in both directions, and the flags and keyword positions of expression operations. The person
 * fixture is cast to ObjectType so that its field lookup and path resolution can be called
 * directly.
 */
package ai.garrovio.types.graph.expression

import ai.garrovio.types.graph.expression.language.And
import ai.garrovio.types.graph.expression.language.Concat
import ai.garrovio.types.graph.expression.language.Eq
import ai.garrovio.types.graph.expression.language.Not
import ai.garrovio.types.graph.expression.language.Or
import ai.garrovio.types.graph.expression.language.Plus
import ai.garrovio.types.graph.field.CompiledField
import ai.garrovio.types.graph.field.IGarrovioField
import ai.garrovio.types.graph.field.element.buildAIJsonSchemaObjectField
import ai.garrovio.types.graph.field.element.convertFieldElementToJsonSchema
import ai.garrovio.types.graph.field.element.convertJsonSchemaToFieldType
import ai.garrovio.types.graph.field.element.convertProperty
import ai.garrovio.types.identifiers.calculateHash
import ai.garrovio.types.serialization.jsonpath.Access
import ai.garrovio.types.serialization.jsonpath.MainRoot
import ai.garrovio.types.serialization.jsonpath.OneProperty
import ai.garrovio.types.serialization.jsonpath.singlePropertyJson
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.cbor.Cbor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNotEquals
import kotlin.test.assertNull
import kotlin.test.assertSame
import kotlin.test.assertTrue

@OptIn(ExperimentalSerializationApi::class)
class TypeJobsTest {
    /**
     * The visits array and the nested address object give the path tests both an array step and an
     * object step.
     */
    private val person = TypeFactory.buildType {
        objectType {
            field("name", PrimitiveType.String)
            field("email", SemanticType.Email)
            field("visits", arrayType { PrimitiveType.Date })
            field("address", objectType {
                field("city", SemanticType.City)
                field("zip", PrimitiveType.Integer)
            })
        }
    } as ObjectType

    @Test
    fun fieldTypesAreBuiltAndCrossTheWire() {
        // typeName writes objects as braces holding name: type pairs, a nested object with an
        // Object prefix, semantic types as Semantic<...> and arrays as Array<...>.
        assertEquals("{name: String, email: Semantic<Email>, visits: Array<Date>, " +
            "address: Object{city: Semantic<City>, zip: Integer}}", person.typeName)
        assertEquals(SemanticType.Email, person.fieldByName("email")!!.type)
        // An unknown field name gives null rather than throwing.
        assertNull(person.fieldByName("phone"))
        // Empty objects, string arrays and arrays with a null element type come back as shared
        // instances, while other element types get a new ArrayType that is equal by value. A null
        // element type reads as String through fieldTypeOrDefault.
        assertSame(ObjectType.empty, TypeBuilder().objectType { })
        assertSame(ArrayType.stringArray, ArrayType.create(PrimitiveType.String))
        assertSame(ArrayType.nullArray, ArrayType.create(null))
        assertEquals(ArrayType(PrimitiveType.Time), ArrayType.create(PrimitiveType.Time))
        assertEquals(PrimitiveType.String, ArrayType.nullArray.fieldTypeOrDefault())

        // Object, array, primitive, semantic, enum, parameter and marker types must all come back
        // equal through the FieldType and ExpressionType serializers.
        val types: List<FieldType> = listOf(person, ArrayType.nullArray, PrimitiveType.DateTime, SemanticType.Zip)
        types.forEach { type ->
            assertEquals(type, Cbor.decodeFromByteArray(FieldType.serializer(), Cbor.encodeToByteArray(FieldType.serializer(), type)))
        }
        val expressions: List<ExpressionType> = listOf(person, EnumType.SideOption, TypeParameter("T"), NoType, AnyType, NullType, EnumName)
        expressions.forEach { type ->
            assertEquals(type, Cbor.decodeFromByteArray(ExpressionType.serializer(), Cbor.encodeToByteArray(ExpressionType.serializer(), type)))
        }
        // On its own serializer a primitive is written as an object that holds its name.
        assertEquals("""{"name":"Integer"}""", Json.encodeToString(PrimitiveTypeSerializer, PrimitiveType.Integer))
    }

    @Test
    fun typeGuesses() {
        // Database type names in upper and lower case map to one primitive each; note that numeric
        // gives Integer. An unknown name such as geometry gives null.
        assertEquals(PrimitiveType.DateTime, FieldTypeUtils.guessPrimitiveType("TIMESTAMP_NTZ"))
        assertEquals(PrimitiveType.String, FieldTypeUtils.guessPrimitiveType("character varying"))
        assertEquals(PrimitiveType.Integer, FieldTypeUtils.guessPrimitiveType("numeric"))
        assertEquals(PrimitiveType.Float, FieldTypeUtils.guessPrimitiveType("double precision"))
        assertEquals(PrimitiveType.Time, FieldTypeUtils.guessPrimitiveType("time with time zone"))
        assertNull(FieldTypeUtils.guessPrimitiveType("geometry"))
        // JSONB allows array, object and string, in that order, while an unknown name gives an
        // empty list.
        assertEquals(listOf(ArrayType.nullArray, ObjectType.empty, PrimitiveType.String), FieldTypeUtils.guessPossibleTypes("JSONB"))
        assertEquals(listOf<FieldType>(PrimitiveType.Boolean), FieldTypeUtils.guessPossibleTypes("boolean"))
        assertEquals(listOf<FieldType>(ArrayType.nullArray), FieldTypeUtils.guessPossibleTypes("array"))
        assertEquals(emptyList(), FieldTypeUtils.guessPossibleTypes("geometry"))
    }

    @Test
    fun formatsAndOptions() {
        // Date and date-time defaults use * as separator, Float defaults to PERIOD, and a semantic
        // type has an empty format.
        assertEquals("dd*MM*yyyy", PrimitiveType.Date.formatOrDefault())
        assertEquals("HH:mm:ss", PrimitiveType.Time.formatOrDefault())
        assertEquals("dd*MM*yyyy HH:mm:ss", PrimitiveType.DateTime.formatOrDefault())
        assertEquals("PERIOD", PrimitiveType.Float.formatOrDefault())
        assertEquals("", SemanticType.Email.formatOrDefault())
        // The * date pattern is valid for DateFormatTemplateOption but not for DateFormatOption.
        assertTrue(EnumType.DateFormatTemplateOption.isEnum("dd*MM*yyyy"))
        assertTrue(EnumType.DateTimeFormatOption.isEnum("dd.MM.yyyy HH:mm:ss"))
        assertFalse(EnumType.DateFormatOption.isEnum("dd*MM*yyyy"))
        // Numbers map to number, dates and semantic types to string, and arrays and objects to
        // their own JSON names. Of the types checked, only Boolean counts as a primitive type.
        assertEquals(listOf("number", "string", "string", "array", "object"),
            listOf(PrimitiveType.Integer, PrimitiveType.Date, SemanticType.Name, ArrayType.stringArray, person).map { it.jsonTypeName() })
        assertEquals(listOf(true, false, false, false),
            listOf(PrimitiveType.Boolean, SemanticType.Phone, ArrayType.stringArray, person).map { it.isPrimitiveType() })
        // toFieldType returns a field type as the same instance and turns NoType into String.
        assertSame(person, (person as ExpressionType).toFieldType())
        assertEquals(PrimitiveType.String, NoType.toFieldType())

        // valueOrNull needs the exact enum name, and isEnum is case-sensitive: LEFT matches but
        // left does not.
        assertEquals(EnumType.SideOption, EnumType.valueOrNull("SideOption"))
        assertNull(EnumType.valueOrNull("Side Option"))
        assertNull(EnumType.valueOrNull("X"))
        assertTrue(EnumType.SideOption.isEnum("LEFT"))
        assertFalse(EnumType.SideOption.isEnum("left"))

        // parseBooleanOrNull trims and ignores case, reads words such as yes and off, and gives
        // null for empty or unknown text.
        assertEquals(true, BooleanConstants.parseBooleanOrNull(" Yes "))
        assertEquals(false, BooleanConstants.parseBooleanOrNull("FALSE"))
        assertEquals(false, BooleanConstants.parseBooleanOrNull("off"))
        assertNull(BooleanConstants.parseBooleanOrNull(""))
        assertNull(BooleanConstants.parseBooleanOrNull("maybe"))
    }

    @Test
    fun typesAlongAJsonPath() {
        val fallback = PrimitiveType.String
        // Resolution walks objects by field name and arrays by an index step. Steps left over
        // after a non-object type are ignored, so city followed by more still gives City, and a
        // missing name or an empty path gives the fallback.
        assertEquals(PrimitiveType.Integer, person.getElementTypeFromJsonPathExpression(listOf("address", "zip"), fallback))
        assertEquals(SemanticType.City, person.getElementTypeFromJsonPathExpression(listOf("address", "city", "more"), fallback))
        assertEquals(PrimitiveType.Date, person.getElementTypeFromJsonPathExpression(listOf("visits", "0"), fallback))
        assertEquals(fallback, person.getElementTypeFromJsonPathExpression(listOf("phone"), fallback))
        assertEquals(fallback, person.getElementTypeFromJsonPathExpression(emptyList(), fallback))

        val anyObject = ObjectType.empty
        // The type found at the path in the third argument is used when one exists, and the second
        // argument otherwise. For example, nowhere gives anyObject, and a Float second argument
        // comes back unchanged.
        assertEquals(PrimitiveType.Integer, getResultFieldType(listOf("address", "zip"), anyObject, person))
        assertEquals(anyObject, getResultFieldType(listOf("nowhere"), anyObject, person))
        assertEquals(person, getResultFieldType(listOf("address"), person, ObjectType.empty))
        assertEquals(ArrayType(person), getResultFieldType(emptyList(), ArrayType(anyObject), ArrayType(person)))
        assertEquals(ArrayType(anyObject), getResultFieldType(emptyList(), ArrayType(anyObject), ArrayType(ObjectType.empty)))
        assertEquals(PrimitiveType.Float, getResultFieldType(listOf("a"), PrimitiveType.Float, person))
    }

    @Test
    fun fields() {
        // Equal name and type still get distinct ids, but appendHash leaves the id out, so both
        // fields hash the same.
        val first = CompiledField("price", PrimitiveType.Float)
        val second = CompiledField("price", PrimitiveType.Float)
        assertNotEquals(first.id, second.id)
        assertTrue(CompiledField.generateOnSiteCalculationId().startsWith("ui_"))
        // build keeps the source id unless generateId is true.
        assertEquals(first.id, CompiledField.build(first).id)
        assertNotEquals(first.id, CompiledField.build(first, generateId = true).id)
        // makeCopy replaces only name and format and keeps the id.
        val copy = first.makeCopy(name = "cost", format = "COMMA")
        assertEquals(CompiledField("cost", PrimitiveType.Float, "COMMA", first.id), copy)
        assertEquals(calculateHash { appendHash(first) }, calculateHash { appendHash(second) })
        // toJsonPath quotes the name and appends it either to $ or to the given parent path.
        assertEquals("$.'price'", first.toJsonPath())
        assertEquals("$.'a'.'price'", first.toJsonPath("$.'a'"))

        val element = FieldElement("city", SemanticType.City, description = "Where", outputAttributeId = "geo.city")
        // Each FieldElement copy gets a new id, but hashCode ignores it. A changed description
        // does change the appendHash result, and makeCopy keeps outputAttributeId.
        assertEquals(element.id, element.id)
        assertNotEquals(element.id, element.copy().id)
        assertEquals(element.hashCode(), element.copy().hashCode())
        assertEquals("geo.city", (element.makeCopy(name = "town") as FieldElement).outputAttributeId)
        assertNotEquals(calculateHash { appendHash(element) }, calculateHash { appendHash(element.copy(description = "Other")) })
        assertEquals(element.id, CompiledField.build(element).id)
        assertEquals(FieldElement("x", PrimitiveType.String), FieldElement.default("x"))
        // fromGarrovioFields turns a compiled field into a FieldElement with the same name, type
        // and format and null for the fourth parameter.
        assertEquals(FieldElement("p", PrimitiveType.Integer, "F", null), ObjectType.fromGarrovioFields(arrayOf<IGarrovioField>(CompiledField("p", PrimitiveType.Integer, "F"))).fields.single())
    }

    @Test
    fun aiJsonSchemaBothWays() {
        // tags is an array of objects, so its schema must nest items with their own properties.
        val tags = ArrayType(ObjectType(arrayOf(FieldElement("label", PrimitiveType.String, description = "Tag"))))
        val fields = listOf(
            FieldElement("name", PrimitiveType.String, description = "The person's name"),
            FieldElement("age", PrimitiveType.Integer),
            FieldElement("tags", tags),
            FieldElement("scores", ArrayType(PrimitiveType.Float)),
            FieldElement("nothing", ArrayType.nullArray),
        )
        // A field whose type is an array with no element type is left out of both properties and
        // required. All other fields are required in their given order, additional properties are
        // forbidden, a missing description becomes an empty string, and Float items are typed
        // number.
        val schema = convertFieldElementToJsonSchema(fields).jsonObject
        val properties = schema.getValue("properties").jsonObject
        assertEquals(setOf("name", "age", "tags", "scores"), properties.keys)
        assertEquals(listOf("name", "age", "tags", "scores"), schema.getValue("required").jsonArray.map { it.jsonPrimitive.content })
        assertEquals("false", schema.getValue("additionalProperties").jsonPrimitive.content)
        assertEquals("", properties.getValue("age").jsonObject.getValue("description").jsonPrimitive.content)
        assertEquals("number", properties.getValue("scores").jsonObject.getValue("items").jsonObject.getValue("type").jsonPrimitive.content)

        // The conversion back keeps the name and description, and the tags array of objects, but
        // the number age returns as Float and the Float scores array returns as a string array.
        val back = convertJsonSchemaToFieldType(schema) as ObjectType
        assertEquals(FieldElement("name", PrimitiveType.String, description = "The person's name"), back.fields[0])
        assertEquals(PrimitiveType.Float, back.fields[1].type)
        assertEquals(tags, back.fields[2].type)
        assertEquals(ArrayType.stringArray, back.fields[3].type)

        // Semantic types, on their own or as array items, are described as string in the schema.
        val semantic = buildAIJsonSchemaObjectField(listOf(FieldElement("email", SemanticType.Email),
            FieldElement("phones", ArrayType(SemanticType.Phone)))).getValue("properties").jsonObject
        assertEquals("string", semantic.getValue("email").jsonObject.getValue("type").jsonPrimitive.content)
        assertEquals("string", semantic.getValue("phones").jsonObject.getValue("items").jsonObject.getValue("type").jsonPrimitive.content)

        // Empty input gives JsonNull, and JsonNull gives the default primitive. An object schema
        // without properties and the unknown type uuid also give the default, a null property
        // gives FieldElement.default, and an object-typed property gives the empty object type.
        assertEquals(JsonNull, convertFieldElementToJsonSchema(emptyList()))
        assertEquals(PrimitiveType.default, convertJsonSchemaToFieldType(JsonNull))
        assertEquals(PrimitiveType.default, convertJsonSchemaToFieldType(Json.parseToJsonElement("""{"type":"object"}""")))
        assertEquals(FieldElement("u", PrimitiveType.default, description = ""),
            convertProperty("u", Json.parseToJsonElement("""{"type":"uuid"}""")))
        assertEquals(FieldElement.default("m"), convertProperty("m", null))
        assertEquals(ObjectType.empty, convertProperty("o", JsonObject(mapOf("type" to Json.parseToJsonElement("\"object\"")))).type)
    }

    @Test
    fun operationsAndJsonPaths() {
        // Each operation works both as a bare object and as a constructor call. The bare object
        // has no keyword positions, a call such as And(3, 6) carries start and stop, and toString
        // gives the operation name either way.
        assertTrue(And(3, 6).isBoolean() && Or.isBoolean())
        assertEquals(3, And(3, 6).keywordStart)
        assertEquals(6, Or(4, 6).keywordStop)
        assertEquals(1, Not(1, 4).keywordStart)
        assertEquals(4, Not(1, 4).keywordStop)
        assertNull(Not.keywordStart)
        // Eq is a comparison only, Plus is numeric, and Concat is none of the three kinds.
        assertTrue(Eq.isComparison())
        assertFalse(Eq.isNumeric() || Eq.isBoolean())
        assertTrue(Plus.isNumeric())
        assertFalse(Concat.isBoolean() || Concat.isComparison() || Concat.isNumeric())
        assertEquals(listOf("And", "And", "Or", "Or"), listOf(And, And(3, 6), Or, Or(4, 6)).map { it.toString() })

        // singlePropertyJson wraps one name as a root access to that property, spanning 0 to 5 for
        // the five-character name total, with no further access after it.
        assertEquals(MainRoot(Access(OneProperty("total", 0, 5, true), null)), singlePropertyJson("total"))
    }
}
