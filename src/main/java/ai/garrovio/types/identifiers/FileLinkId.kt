/*
 * Serializable integer id where zero marks the empty link.
 */
package ai.garrovio.types.identifiers

import kotlinx.serialization.Serializable

@Serializable
data class FileLinkId(
  val id: Int,
) {
  companion object {
    val emptyFileLinkId = FileLinkId(0)
  }

  /**
   * Matches emptyFileLinkId by value.
   */
  fun isEmpty(): Boolean = id == 0

  override fun toString(): String = "$id"
}
