/*
 * Sealed contract joining AllFlowSettings and FlowSettingsProvider, whose with- and update-methods
 * each return a FlowSettings.
 */
package ai.garrovio.types.graph.settings.flow

sealed interface FlowSettings :
    AllFlowSettings,
    FlowSettingsProvider {

    fun withExactFlowSettings(exactFlowSettings: ExactFlowSettings): FlowSettings

    fun withUserFlowSettings(userSettings: UserFlowSettings): FlowSettings

    fun updateUserFlowSettings(init: FlowSettingsProviderBuilder.() -> Unit): FlowSettings

    /**
     * Throws IllegalArgumentException instead of returning null when the common settings have no
     * system schema.
     */
    fun getSystemSchema(): String = common().systemSchema
        ?: throw IllegalArgumentException("System schema is required, but not set")
}
