/*
 * Keeps optional per-column settings keyed by column id and never mutates them: lookups fall back
 * to a fresh default, and width updates and merges write into a copied map.
 */
package ai.garrovio.types.graph.settings

import ai.garrovio.types.identifiers.HashedIdBuilder
import ai.garrovio.types.identifiers.ProvidesHashedId

import kotlinx.serialization.Serializable

@Serializable
data class ColumnsSettings(
    @Serializable(with = ColumnsMapSerializer::class)
    internal val byColumnId: Map<String, ColumnSettings>? = null,
) : ProvidesHashedId {

    override fun appendHash(builder: HashedIdBuilder) {
        builder.run {
            // Only the values are hashed, in the map's iteration order, and a null map adds
            // nothing.
            byColumnId?.values?.forEach(::appendHash)
        }
    }

    fun getColumnSettings(columnId: String): ColumnSettings {
        // Unknown ids are not stored, so the default is rebuilt on each call.
        return byColumnId?.get(columnId) ?: ColumnSettings(columnId = columnId)
    }

    fun updateColumnWidth(columnId: String, width: Int): ColumnsSettings {

        val mergedValue = byColumnId?.get(columnId)?.copy(width = width)
            ?: ColumnSettings(
                columnId = columnId,
                width = width,
            )

        return this.copy(
            byColumnId = (byColumnId?.toMutableMap() ?: mutableMapOf()).apply {
                put(columnId, mergedValue)
            }
        )
    }

    fun merge(other: ColumnsSettings): ColumnsSettings {

        if (this == other) return this
        if (other.byColumnId.isNullOrEmpty()) return this


        val mergedMap = (byColumnId?.toMutableMap() ?: mutableMapOf()).apply {
            // On a shared id, other's entry replaces this one's entry whole, not field by field.
            putAll(other.byColumnId)
        }

        return this.copy(byColumnId = mergedMap)
    }

    companion object {
        val empty = ColumnsSettings()
    }
}
