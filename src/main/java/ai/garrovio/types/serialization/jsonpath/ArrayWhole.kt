/*
 * Singleton AccessedFields value meaning the whole array, with no indexes or bounds.
 */
package ai.garrovio.types.serialization.jsonpath

import kotlinx.serialization.Serializable

/**
 * Represents the whole array.
 */
@Serializable
object ArrayWhole : AccessedFields {
    override fun toString(): String = "ArrayWhole()"
}
