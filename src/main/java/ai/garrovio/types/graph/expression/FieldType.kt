/*
 * A sealed, serializable field type that derives a hash input, a default format string and a JSON
 * type name for arrays, objects, semantic types and primitives.
 */
package ai.garrovio.types.graph.expression

import ai.garrovio.types.identifiers.HashedIdBuilder
import ai.garrovio.types.identifiers.ProvidesHashedId

import kotlinx.serialization.Serializable

@Serializable
sealed interface FieldType : ExpressionType, ProvidesHashedId {
    val typeName: String
    val humanName: String

    /**
     * Only typeName feeds the hash, so any two types with equal typeName produce the same hashed
     * id.
     */
    override fun appendHash(builder: HashedIdBuilder) {
        builder.appendHash(this.typeName)
    }

    fun isPrimitiveType(): Boolean

    fun formatOrDefault(): String {
        return when {
            this == PrimitiveType.Date -> DEFAULT_DATE_FORMAT
            this == PrimitiveType.Time -> DEFAULT_TIME_FORMAT
            this == PrimitiveType.DateTime -> DEFAULT_DATE_TIME_FORMAT
            // Integer and Float default to the literal "PERIOD"; any type not listed gets an empty
            // string.
            this == PrimitiveType.Integer || this == PrimitiveType.Float -> "PERIOD"
            else -> ""
        }
    }

    /**
     * A semantic type reports its underlying primitive's name, so one over Integer gives "number";
     * Date and other unlisted primitives give "string".
     */
    fun jsonTypeName(): String = when (this) {
        is ArrayType -> "array"
        is ObjectType -> "object"
        is SemanticType -> underlyingPrimitive.jsonTypeName()
        is PrimitiveType -> when (this) {
            PrimitiveType.String -> "string"
            PrimitiveType.Integer, PrimitiveType.Float -> "number"
            PrimitiveType.Boolean -> "boolean"
            else -> "string"
        }
    }

    /**
     * Primitive and semantic types hash by typeName alone, so equal names give equal codes.
     */
    fun typeHashCode(): Int = when (this) {
        is PrimitiveType, is SemanticType -> typeName.hashCode()
        else -> this.hashCode()
    }
}
