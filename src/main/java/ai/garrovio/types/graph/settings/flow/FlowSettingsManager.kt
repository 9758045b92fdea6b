/*
 * Holds one current FlowSettingsImpl with the default and user layers, plus a map of exact
 * settings for each flow. Per-flow results are copies of the current value with that flow's exact
 * layer swapped in, so they pick up later user updates.
 */
package ai.garrovio.types.graph.settings.flow

import ai.garrovio.types.identifiers.FlowId

class FlowSettingsManager(
    defaultFlowSettings: DefaultFlowSettings,
    userFlowSettings: UserFlowSettings
) {
    /**
     * The exact layer is never set here and stays at its empty default.
     */
    private var flowSettings = FlowSettingsImpl(
        defaultFlowSettings = defaultFlowSettings,
        userSettings = userFlowSettings
    )
    private val exactFlowSettingsMap = mutableMapOf<FlowId, ExactFlowSettings>()

    fun withExactFlowSettings(flowId: FlowId, exactFlowSettings: ExactFlowSettings): FlowSettings {
        exactFlowSettingsMap[flowId] = exactFlowSettings
        // The returned copy is not stored, so only the map remembers this flow's exact settings.
        return flowSettings.copy(exactFlowSettings = exactFlowSettings)
    }

    fun withExactFlowSettings(flowId: FlowId): FlowSettings {
        // An unknown flowId gets fresh exact settings, which are not added to the map.
        val settings = exactFlowSettingsMap[flowId] ?: exactFlowSettings {}
        return flowSettings.copy(exactFlowSettings = settings)
    }

    /**
     * Any settings already stored for this flow are overwritten with the empty value.
     */
    fun newExactFlowSettings(flowId: FlowId): ExactFlowSettings {
        val exactFlowSettings = ExactFlowSettings.empty
        exactFlowSettingsMap[flowId] = exactFlowSettings
        return exactFlowSettings
    }

    fun updateUserFlowSettings(userFlowSettings: UserFlowSettings): FlowSettings {
        flowSettings = flowSettings.copy(userSettings = userFlowSettings)
        return flowSettings
    }

    fun flowSettings(): FlowSettings = flowSettings
}
