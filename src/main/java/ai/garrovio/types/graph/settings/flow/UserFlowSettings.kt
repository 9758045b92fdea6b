/*
 * Holds one flow's user-chosen settings as a serializable value and returns each group through the
 * FlowSettingsProvider accessors. Every group has a default, and the companion's empty instance is
 * built from those defaults. appendHash passes all six groups to a HashedIdBuilder in a fixed
 * order.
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
 * With kotlinx.serialization, a field missing from the input takes its default here, so input with
 * only some groups still decodes.
 */
@Serializable
data class UserFlowSettings(
    val commonSettings: CommonSettings = CommonSettings.empty,
    val canvasSettings: CanvasSettings = CanvasSettings(null),
    val sampleSettings: SampleSettings = SampleSettings.empty,
    val dateTimeSettings: DateTimeSettings = DateTimeSettings(null, null),
    val columnsSettings: ColumnsSettings = ColumnsSettings(null),
    val definedParametersSettings: DefinedParametersSettings = DefinedParametersSettings.empty,
) : FlowSettingsProvider {
    override fun common(): CommonSettings {
        return commonSettings
    }

    override fun canvas(): CanvasSettings {
        return canvasSettings
    }

    override fun sample(): SampleSettings {
        return sampleSettings
    }

    override fun dateTime(): DateTimeSettings {
        return dateTimeSettings
    }

    override fun definedParametersInternal(): DefinedParametersSettings {
        return definedParametersSettings
    }

    override fun columns(): ColumnsSettings {
        return columnsSettings
    }

    /**
     * Appends all six groups, so a change in any of them reaches the builder; columns comes after
     * defined parameters, unlike the constructor's order.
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
         * Shared instance built with every default argument.
         */
        val empty: UserFlowSettings = UserFlowSettings()
    }
}
