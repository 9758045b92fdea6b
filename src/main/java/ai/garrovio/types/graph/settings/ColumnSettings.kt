/*
 * Serializable per-column settings that pair a column id with a width, which defaults to
 * DEFAULT_COLUMN_WIDTH; both fields feed the hashed id.
 */
package ai.garrovio.types.graph.settings

import ai.garrovio.types.identifiers.HashedIdBuilder
import ai.garrovio.types.identifiers.ProvidesHashedId
import kotlinx.serialization.Serializable

@Serializable
data class ColumnSettings(
    val columnId: String,
    val width: Int = DEFAULT_COLUMN_WIDTH
) : ProvidesHashedId {

    companion object {
        /**
         * Has an empty column id and the default width.
         */
        val EmptyColumnSettings = ColumnSettings(
            columnId = ""
        )
    }

    override fun appendHash(builder: HashedIdBuilder) {
        builder.appendHash(columnId)
        builder.appendHash(width)
    }

}
