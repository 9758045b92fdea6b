package ai.garrovio.types.graph.settings.flow

import ai.garrovio.tools.config.GarrovioConfig
import ai.garrovio.types.graph.settings.CanvasSettings
import ai.garrovio.types.graph.settings.ColumnsSettings
import ai.garrovio.types.graph.settings.DateTimeSettings
import ai.garrovio.types.graph.settings.DefinedParametersSettings
import ai.garrovio.types.graph.settings.SampleSettings
import ai.garrovio.types.graph.settings.SamplingKind
import ai.garrovio.types.identifiers.HashedIdBuilder

import kotlin.random.Random

import kotlinx.serialization.Serializable

/**
 * Bundles the six settings sections of a flow, each with a default, and serves them through
 * FlowSettingsProvider accessors. The sample seed default is drawn from zero up to Int.MAX_VALUE
 * minus one when sampleSettings is omitted, so two default-constructed instances usually differ
 * there.
 */
@Serializable
data class DefaultFlowSettings(
    val commonSettings: CommonSettings = CommonSettings("", "", "", false),
    val canvasSettings: CanvasSettings = CanvasSettings.empty,
    // each default sample gets its own random seed
    val sampleSettings: SampleSettings = SampleSettings(
        SamplingKind.Random,
        GarrovioConfig.sampling.defaultSampleSize,
        1048576,
        Random.nextInt(0, Int.MAX_VALUE),
        20,
        100
    ),
    val dateTimeSettings: DateTimeSettings = DateTimeSettings(),
    val columnsSettings: ColumnsSettings = ColumnsSettings(LinkedHashMap()),
    val definedParametersSettings: DefinedParametersSettings = DefinedParametersSettings("{}")
) : FlowSettingsProvider {
    /**
     * Each accessor returns its stored field directly.
     */
    override fun common(): CommonSettings = commonSettings
    override fun canvas(): CanvasSettings = canvasSettings
    override fun sample(): SampleSettings = sampleSettings
    override fun dateTime(): DateTimeSettings = dateTimeSettings
    override fun definedParametersInternal(): DefinedParametersSettings = definedParametersSettings
    override fun columns(): ColumnsSettings = columnsSettings

    /**
     * Feeds all six sections to the builder in this fixed order, so reordering them changes the
     * resulting id, and a new section only affects the id once it is appended here.
     */
    override fun appendHash(builder: HashedIdBuilder) {
        builder.appendHash(commonSettings)
        builder.appendHash(canvasSettings)
        builder.appendHash(sampleSettings)
        builder.appendHash(dateTimeSettings)
        builder.appendHash(definedParametersSettings)
        builder.appendHash(columnsSettings)
    }

    companion object {
        /**
         * Built once when the companion initialises, so every user of empty shares one random seed
         * for the whole process.
         */
        val empty: DefaultFlowSettings = DefaultFlowSettings()
    }
}
