/*
 * Maps SQL-style type names, compared case-insensitively, to field types: guessPrimitiveType picks
 * one primitive or returns null, and guessPossibleTypes widens that into a list, adding array and
 * object candidates.
 */
package ai.garrovio.types.graph.expression

object FieldTypeUtils {

    @Suppress("CyclomaticComplexMethod")
    fun guessPrimitiveType(dataType: String): FieldType? {
        // Lowercasing lets "BIGINT" and "bigint" match alike; "number" and "numeric" map to
        // Integer, not Float, and an unknown name such as "uuid" returns null.
        return when (dataType.lowercase()) {
            "boolean" -> PrimitiveType.Boolean

            "string",
            "character varying",
            "text" -> PrimitiveType.String

            "date" -> PrimitiveType.Date

            "time",
            "time with time zone",
            "time without time zone" -> PrimitiveType.Time

            "timestamp",
            "timestamp with local time zone",
            "timestamp without time zone",
            "timestamp with time zone",
            "timestamptz",
            "timestamp_tz",
            "timestampltz",
            "timestampntz",
            "datetime",
            "timestamp_ltz",
            "timestamp_ntz" -> PrimitiveType.DateTime

            "number",
            "numeric",
            "integer",
            "bigint" -> PrimitiveType.Integer

            "float",
            "double precision",
            "real" -> PrimitiveType.Float

            else -> null
        }
    }

    /**
     * An unknown name yields an empty list rather than null, so callers can iterate without a
     * check; for example, "Real" gives a list holding only Float.
     */
    fun guessPossibleTypes(dataType: String): List<FieldType> {
        return when (dataType.lowercase()) {
            "object" -> listOf(ObjectType.empty)
            "array" -> listOf(ArrayType.nullArray)
            // Semi-structured values may hold an array, an object or a plain string
            "json", "jsonb", "variant" -> listOf(ArrayType.nullArray, ObjectType.empty, PrimitiveType.String)
            else -> guessPrimitiveType(dataType)?.let { listOf(it) } ?: emptyList()
        }
    }
}
