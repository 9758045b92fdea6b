/*
 * Picks the result type of a path expression by comparing the type it produced with a target type.
 * When the produced type, or its array element, is an empty object, the target's declared field
 * types fill in the detail. Otherwise the produced type is kept.
 */
package ai.garrovio.types.graph.expression

fun getResultFieldType(
    pathElements: List<String>,
    type: FieldType,
    targetType: FieldType
): FieldType {
    // An empty target object has no fields to borrow, so the produced type wins.
    if (targetType is ObjectType && targetType.isEmpty()) return type
    val typeToInfer = if (type is ArrayType) type.elementType else type
    // Both are arrays, and only the target's element object has fields, so the whole target array
    // is used.
    if ((targetType is ArrayType && type is ArrayType) &&
        (typeToInfer is ObjectType && targetType.elementType is ObjectType && !targetType.elementType.isEmpty() && typeToInfer.isEmpty())
    ) return targetType

    // Example: produced type {} and target {a: {b: Integer}} with path [a, b] gives Integer.
    return if (targetType is ObjectType && typeToInfer is ObjectType && typeToInfer.isEmpty())
        targetType.getElementTypeFromJsonPathExpression(pathElements, type) ?: type
    else
        type
}

fun ObjectType.getElementTypeFromJsonPathExpression(
    pathElements: List<String>,
    defaultType: FieldType
): FieldType? = traverseTypes(pathElements, fields, defaultType)

// Follows the path through nested object fields, falling back to defaultType when a step cannot be resolved.
private fun traverseTypes(pathElements: List<String>, fields: Array<FieldElement>, defaultType: FieldType): FieldType = when {
    fields.isEmpty() -> defaultType
    // The recursion passes the type of the field just reached as defaultType. When the path runs
    // out, that field's type is the result, and for an array of objects it is the array type. A
    // name that doesn't match any field also falls back to defaultType.
    pathElements.isEmpty() -> defaultType
    else -> fields.find { pathElements.first() == it.name }?.type?.let { type ->
        when (type) {
            is ObjectType -> traverseTypes(pathElements.drop(1), type.fields, type)
            is ArrayType -> if(type.elementType is ObjectType) traverseTypes(pathElements.drop(1), type.elementType.fields, type) else type.elementType
            else -> type
        }
    } ?: defaultType
}
