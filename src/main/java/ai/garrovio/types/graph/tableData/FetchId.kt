/*
 * Serializable string identifier for a fetch; fromInt stores an Int as its decimal text.
 */
package ai.garrovio.types.graph.tableData

import kotlinx.serialization.Serializable

@Serializable
data class FetchId(val id: String) {

    companion object {
        fun fromInt(id: Int): FetchId {
            return FetchId(id.toString())
        }
    }

}
