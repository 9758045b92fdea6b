/*
 * Serializable string id split at its first dot into a provider id and a raw query id.
 */
package ai.garrovio.types.identifiers

import kotlinx.serialization.Serializable

@Serializable
data class EnrichmentProviderQueryId(
  val id: String,
) {
  /**
   * Without a dot, both parts equal the whole id.
   */
  val enrichmentProviderId get() = EnrichmentProviderId(id.substringBefore(".", id))
  val queryRawId get() = id.substringAfter(".")

  companion object {
    val empty = EnrichmentProviderQueryId("empty")
  }

  override fun toString(): String = id
  fun isEmpty() = this == empty
  fun isNotEmpty() = this != empty
  fun display() = "EnrichmentProviderQueryId(id=$id)"
}
