/*
 * Holds the six settings groups of a flow in mutable properties, each starting from an empty or
 * all-null value, and passes them in one fixed order to either the exact or the user settings
 * type.
 */
package ai.garrovio.types.graph.settings.flow

import ai.garrovio.types.graph.settings.CanvasSettings
import ai.garrovio.types.graph.settings.ColumnsSettings
import ai.garrovio.types.graph.settings.DateTimeSettings
import ai.garrovio.types.graph.settings.DefinedParametersSettings
import ai.garrovio.types.graph.settings.SampleSettings

class FlowSettingsProviderBuilder {
    /**
     * Any group left unassigned reaches both build methods as this default.
     */
    var commonSettings: CommonSettings = CommonSettings.empty
    var canvasSettings: CanvasSettings = CanvasSettings(null)
    var sampleSettings: SampleSettings = SampleSettings.empty
    var dateTimeSettings: DateTimeSettings = DateTimeSettings(null, null)
    var columnsSettings: ColumnsSettings = ColumnsSettings(null)
    var definedParametersSettings: DefinedParametersSettings = DefinedParametersSettings.empty

    /**
     * Reads the properties when called, so assignments made afterwards do not change the returned
     * object; both build methods pass the same groups in the same order.
     */
    fun buildExactFlowSettings(): ExactFlowSettings {
        return ExactFlowSettings(
            commonSettings,
            canvasSettings,
            sampleSettings,
            dateTimeSettings,
            columnsSettings,
            definedParametersSettings
        )
    }

    fun buildUserFlowSettings(): UserFlowSettings {
        return UserFlowSettings(
            commonSettings,
            canvasSettings,
            sampleSettings,
            dateTimeSettings,
            columnsSettings,
            definedParametersSettings
        )
    }
}
