package ai.garrovio.types.serialization.jsonpath

/**
 * A single accessed field: an [Index], a [Json] or a [Sliceable]
 */
public sealed interface AccessedField : JsonPath
