/*
 * Holds one complete set of flow settings as six groups, each defaulting to an empty or
 * null-filled value, and serves them through the provider accessors. Every group is a val, so the
 * with-methods return copies and leave the receiver unchanged. appendHash feeds all six groups
 * into a HashedIdBuilder, so settings that hash the same group by group yield the same id.
 */
package ai.garrovio.types.graph.settings.flow

import ai.garrovio.types.graph.settings.CanvasSettings
import ai.garrovio.types.graph.settings.ColumnsSettings
import ai.garrovio.types.graph.settings.DateTimeSettings
import ai.garrovio.types.graph.settings.DefinedParametersSettings
import ai.garrovio.types.graph.settings.SampleSettings
import ai.garrovio.types.identifiers.HashedIdBuilder
import kotlinx.serialization.Serializable

/**
 * Because the constructor is internal, ConsistentCopyVisibility makes copy internal as well, so
 * code outside the module builds instances from empty, the with-methods or deserialization.
 */
@Serializable
@ConsistentCopyVisibility
data class ExactFlowSettings internal constructor(
    val commonSettings: CommonSettings = CommonSettings.empty,
    val canvasSettings: CanvasSettings = CanvasSettings(null),
    val sampleSettings: SampleSettings = SampleSettings.empty,
    val dateTimeSettings: DateTimeSettings = DateTimeSettings(null, null),
    val columnsSettings: ColumnsSettings = ColumnsSettings.empty,
    val definedParametersSettings: DefinedParametersSettings = DefinedParametersSettings.empty,
) : FlowSettingsProvider {

    override fun common(): CommonSettings = commonSettings

    override fun canvas(): CanvasSettings = canvasSettings

    override fun sample(): SampleSettings = sampleSettings

    override fun dateTime(): DateTimeSettings = dateTimeSettings

    override fun definedParametersInternal(): DefinedParametersSettings =
        definedParametersSettings

    override fun columns(): ColumnsSettings = columnsSettings

    /**
     * Hash parts are appended in a fixed order, with defined parameters before columns unlike the
     * constructor, so reordering changes every derived id.
     */
    override fun appendHash(builder: HashedIdBuilder) {
        builder.appendHash(commonSettings)
        builder.appendHash(canvasSettings)
        builder.appendHash(sampleSettings)
        builder.appendHash(dateTimeSettings)
        builder.appendHash(definedParametersSettings)
        builder.appendHash(columnsSettings)
    }

    fun withCommonSettings(commonSettings: CommonSettings): ExactFlowSettings =
        copy(commonSettings = commonSettings)

    fun withSamplingSettings(sampleSettings: SampleSettings): ExactFlowSettings =
        copy(sampleSettings = sampleSettings)

    companion object {

        // Shared default instance; because this is a data class, any ExactFlowSettings built with
        // all defaults compares equal to it.
        val empty: ExactFlowSettings = ExactFlowSettings()
    }
}
