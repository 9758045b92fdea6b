package ai.garrovio.types.graph.settings.flow

public sealed interface FlowSettings :
    AllFlowSettings,
    FlowSettingsProvider {

    public fun withExactFlowSettings(exactFlowSettings: ExactFlowSettings): FlowSettings

    public fun withUserFlowSettings(userSettings: UserFlowSettings): FlowSettings

    public fun updateUserFlowSettings(init: FlowSettingsProviderBuilder.() -> Unit): FlowSettings

    /**
     * Throws IllegalArgumentException rather than returning null when the common settings carry no
     * system schema.
     */
    public fun getSystemSchema(): String = common().systemSchema
        ?: throw IllegalArgumentException("System schema is required, but not set")
}
