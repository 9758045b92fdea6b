/*
 * Edits a mutable copy of an existing column map, and build puts that map into a copy of the
 * source settings, or into new settings if there is none.
 */
package ai.garrovio.types.graph.settings

class ColumnsSettingsBuilder(

    private val columnSettings: ColumnsSettings?,

    ) {

    var byColumnId: MutableMap<String, ColumnSettings> = columnSettings
        ?.byColumnId
        ?.toMutableMap()
        ?: mutableMapOf()

    fun build(): ColumnsSettings {

        return columnSettings?.copy(
            byColumnId = byColumnId,
        ) ?: ColumnsSettings(
            byColumnId = byColumnId,
        )
    }
}
