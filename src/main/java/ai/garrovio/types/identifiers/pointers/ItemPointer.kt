/*
 * Sealed type for one step in a path, where each step gives a string key and adds to a hash.
 */
package ai.garrovio.types.identifiers.pointers

import ai.garrovio.types.identifiers.ProvidesHashedId

import kotlinx.serialization.Serializable

@Serializable
sealed interface ItemPointer : ProvidesHashedId {
    val stringKey: String
}
