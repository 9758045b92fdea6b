/*
 * Each entry point wraps an optional existing settings object in its builder, applies the init
 * block to that builder and returns the built result.
 */
package ai.garrovio.types.graph.settings

fun canvasSettings(
    canvasSettings: CanvasSettings? = null,
    init: CanvasSettingsBuilder.() -> Unit
): CanvasSettings = CanvasSettingsBuilder(canvasSettings).apply(init).build()


fun sampleSettings(
    sampleSettings: SampleSettings? = null,
    init: SampleSettingsBuilder.() -> Unit
): SampleSettings = SampleSettingsBuilder(sampleSettings).apply(init).build()

fun dateTimeSettings(
    dateTimeSettings: DateTimeSettings? = null,
    init: DateTimeSettingsBuilder.() -> Unit
): DateTimeSettings = DateTimeSettingsBuilder(dateTimeSettings).apply(init).build()

fun columnsSettings(
    columnId: String,
    columnsSettings: ColumnsSettings? = null,
    init: ColumnSettingsBuilder.() -> Unit
): ColumnsSettings = ColumnsSettingsBuilder(columnsSettings).apply {
    // Uses the current entry for columnId as the base, so init only needs to set what changes. The
    // rebuilt column is written back under columnId before the outer build runs.
    ColumnSettingsBuilder(byColumnId[columnId]).apply(init).build(columnId).also {
        byColumnId[columnId] = it
    }
}.build()
