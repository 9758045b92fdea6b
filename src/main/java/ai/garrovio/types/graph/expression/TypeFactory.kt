/*
 * Offers buildType, which runs a block against a fresh TypeBuilder, alongside ready-made
 * primitive, array and object types.
 */
package ai.garrovio.types.graph.expression

object TypeFactory {
    fun buildType(
        init: TypeBuilder.() -> FieldType
    ): FieldType = TypeBuilder().init()

    /**
     * The default array type is the string array, not an untyped one.
     */
    val arrayType = ArrayType.stringArray
    val objectType = ObjectType.empty

    val stringType = PrimitiveType.String
    val integer = PrimitiveType.Integer
    val float = PrimitiveType.Float
    val boolean = PrimitiveType.Boolean
    val dateTime = PrimitiveType.DateTime
    val date = PrimitiveType.Date
    val time = PrimitiveType.Time
}
