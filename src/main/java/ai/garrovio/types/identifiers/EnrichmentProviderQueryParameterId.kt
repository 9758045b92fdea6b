/*
 * Serializable string id whose hash contribution is only its raw text, appended to a
 * HashedIdBuilder.
 */
package ai.garrovio.types.identifiers

import kotlinx.serialization.Serializable

@Serializable
data class EnrichmentProviderQueryParameterId(
  val id: String,
) : ProvidesHashedId {
  companion object {
    /**
     * Equality is by value, so any id holding this text equals it.
     */
    val empty = EnrichmentProviderQueryParameterId("empty")
  }

  override fun toString(): String = id
  override fun appendHash(builder: HashedIdBuilder) {
    builder.appendHash(id)
  }

  fun display() = "EnrichmentProviderQueryParameterId(id=$id)"
}
