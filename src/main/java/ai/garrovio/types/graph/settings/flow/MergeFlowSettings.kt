/*
 * Merges the settings groups of an ordered list of providers into one value per group, where each
 * field takes the first non-null value in list order. Each group is computed lazily on the first
 * call of its merge method and then cached, so later changes to all are not seen. firstNotNullOf
 * throws NoSuchElementException when no provider sets a field, so every field must be supplied by
 * at least one provider.
 */
package ai.garrovio.types.graph.settings.flow

import ai.garrovio.types.graph.settings.CanvasSettings
import ai.garrovio.types.graph.settings.ColumnSettings
import ai.garrovio.types.graph.settings.ColumnsSettings
import ai.garrovio.types.graph.settings.DateTimeSettings
import ai.garrovio.types.graph.settings.DefinedParametersSettings
import ai.garrovio.types.graph.settings.SampleSettings

abstract class MergeFlowSettings {
    /**
     * Earlier entries take precedence over later ones.
     */
    abstract val all: List<FlowSettingsProvider>

    /**
     * Example: with providers A then B, if A has a null flowName and B has "x", the merged
     * flowName is "x"; if both set it, A's value is used.
     */
    private val commonSettings by lazy {
        val all = all.map(FlowSettingsProvider::common)

        CommonSettings(
            flowName = all.firstNotNullOf(CommonSettings::flowName),
            flowDescription = all.firstNotNullOf(CommonSettings::flowDescription),
            systemSchema = all.firstNotNullOf(CommonSettings::systemSchema),
            reportMode = all.firstNotNullOf(CommonSettings::reportMode)
        )
    }

    private val canvasSettings by lazy {
        val all = all.map(FlowSettingsProvider::canvas)
        CanvasSettings(
            all.firstNotNullOf(CanvasSettings::nodesView)
        )
    }

    /**
     * Unlike the other groups, columns are a union across all providers rather than a single pick.
     * A provider whose byColumnId is null adds no columns, and if no provider sets any, the result
     * is an empty map rather than an exception.
     */
    private val columnsSettings by lazy {
        val all = all.map(FlowSettingsProvider::columns)
        // Columns are keyed by columnId. When two providers set the same column, the first one in
        // all wins, as in the other groups.
        val allColumns = all.flatMap { it.byColumnId?.values.orEmpty() }.distinctBy(ColumnSettings::columnId)

        ColumnsSettings(
            allColumns.associateBy(ColumnSettings::columnId)
        )
    }

    private val sampleSettings by lazy {
        val all = all.map(FlowSettingsProvider::sample)

        SampleSettings(
            samplingKind = all.firstNotNullOf(SampleSettings::samplingKind),
            samplingSize = all.firstNotNullOf(SampleSettings::samplingSize),
            samplingMemoryLimit = all.firstNotNullOf(SampleSettings::samplingMemoryLimit),
            samplingSeed = all.firstNotNullOf(SampleSettings::samplingSeed),
            samplingMinimalSize = all.firstNotNullOf(SampleSettings::samplingMinimalSize),
            samplingPreviewSize = all.firstNotNullOf(SampleSettings::samplingPreviewSize)
        )
    }

    private val dateTimeSettings by lazy {
        val all = all.map(FlowSettingsProvider::dateTime)

        DateTimeSettings(
            timeZone = all.firstNotNullOf(DateTimeSettings::timeZone),
            now = all.firstNotNullOf(DateTimeSettings::now)
        )
    }

    /**
     * Reads each provider's definedParametersInternal and keeps the first non-null
     * serializedParameters.
     */
    private val definedParametersSettings by lazy {
        val all = all.map(FlowSettingsProvider::definedParametersInternal)
        DefinedParametersSettings(
            serializedParameters = all.firstNotNullOf(DefinedParametersSettings::serializedParameters)
        )
    }

    /**
     * Evaluates the lazy group only on the first call, so a missing field raises its exception
     * here rather than at construction.
     */
    fun mergeCommon(): CommonSettings = commonSettings

    fun mergeCanvas(): CanvasSettings = canvasSettings

    fun mergeColumns(): ColumnsSettings = columnsSettings

    fun mergeSample(): SampleSettings = sampleSettings

    fun mergeDateTime(): DateTimeSettings = dateTimeSettings

    fun mergeDefinedParameters(): DefinedParametersSettings = definedParametersSettings
}
