/*
 * Sealed, serializable JsonPath subtype, so its implementers must live in this module and package.
 */
package ai.garrovio.types.serialization.jsonpath

import kotlinx.serialization.Serializable

@Serializable
sealed interface JsonExpression : JsonPath
