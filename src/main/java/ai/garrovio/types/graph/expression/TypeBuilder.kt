/*
 * Builds array and object types from DSL blocks. The array block's returned type becomes the
 * element type, and object fields come from a FieldBuilder.
 */
package ai.garrovio.types.graph.expression

class TypeBuilder {
    fun arrayType(init: TypeBuilder.() -> FieldType): ArrayType {
        return ArrayType
            .create(elementType = init())
    }

    fun objectType(init: FieldBuilder.() -> Unit): ObjectType {

        return FieldBuilder().let { builder ->
            builder.init()

            builder.fields.let {
                // Returns the shared ObjectType.empty when the block added no fields, instead of a
                // new empty array-backed instance.
                if (it.isEmpty()) ObjectType.empty
                else ObjectType(it.toTypedArray())
            }
        }
    }
}
