package ai.garrovio.types.serialization.jsonpath

/**
 * A single accessed field: an [Index], a [Json] or a [Sliceable]
 */
sealed interface AccessedField : JsonPath
