/*
 * Collects field definitions, in call order, into a mutable list that callers read afterwards.
 */
package ai.garrovio.types.graph.expression

class FieldBuilder {
    val fields: MutableList<FieldElement> = mutableListOf()

    fun field(fieldName: String, fieldType: FieldType) {
        fields.add(FieldElement(name = fieldName, type = fieldType))
    }
}
