/*
 * Sealed marker narrowing JsonPath, so its implementations must share this module and package.
 */
package ai.garrovio.types.serialization.jsonpath

import kotlinx.serialization.Serializable

@Serializable
sealed interface JsonBooleanExpression : JsonPath
