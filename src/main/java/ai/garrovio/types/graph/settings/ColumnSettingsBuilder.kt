/*
 * Edits a column's width, starting from the existing width or 100, then copies or creates the
 * settings.
 */
package ai.garrovio.types.graph.settings

class ColumnSettingsBuilder(private val columnSettings: ColumnSettings?) {

    var width: Int = columnSettings?.width ?: 100

    /**
     * The id is used only when there are no base settings; a copy keeps its original columnId.
     */
    fun build(id: String): ColumnSettings {
        return columnSettings?.copy(
            width = width
        ) ?: ColumnSettings(
            columnId = id,
            width = width
        )
    }
}
