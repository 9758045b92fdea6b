package ai.garrovio.types.serialization.jsonpath

import kotlinx.serialization.Serializable

/**
 * All the ways of selecting fields that an [Access] can apply
 */
@Serializable
sealed interface AccessedFields : JsonPath
