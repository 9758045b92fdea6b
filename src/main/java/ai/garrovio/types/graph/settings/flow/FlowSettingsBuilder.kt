/*
 * Top-level builder functions that create settings objects. Each one starts a builder, copies in
 * any fields from an optional existing instance, runs the caller's init lambda and then builds.
 * Because the copy happens before init, the lambda overrides only the fields it assigns, and the
 * rest keep the values of the instance passed in.
 */
package ai.garrovio.types.graph.settings.flow

/**
 * A null commonSettings is passed straight to CommonSettingsBuilder, which decides what a fresh
 * builder starts from.
 */
fun commonSettings(commonSettings: CommonSettings? = null, init: CommonSettingsBuilder.() -> Unit): CommonSettings {
    val builder = CommonSettingsBuilder(commonSettings = commonSettings)
    builder.init()
    return builder.build()
}

/**
 * All six fields are copied from the given instance before init runs. If a field is left out of
 * this copy, editing an existing instance silently resets that field.
 */
fun exactFlowSettings(exactFlowSettings: ExactFlowSettings? = null, init: FlowSettingsProviderBuilder.() -> Unit): ExactFlowSettings =
    FlowSettingsProviderBuilder().apply {
        exactFlowSettings?.let {
            this.commonSettings = it.commonSettings
            this.canvasSettings = it.canvasSettings
            this.sampleSettings = it.sampleSettings
            this.dateTimeSettings = it.dateTimeSettings
            this.columnsSettings = it.columnsSettings
            this.definedParametersSettings = it.definedParametersSettings
        }
    }.apply(init).buildExactFlowSettings()

/**
 * This copies the same six fields as exactFlowSettings and differs only in the final build call,
 * so both copy blocks must be kept in step.
 */
fun userFlowSettings(userFlowSettings: UserFlowSettings? = null, init: FlowSettingsProviderBuilder.() -> Unit): UserFlowSettings =
    FlowSettingsProviderBuilder().apply {
        userFlowSettings?.let {
            this.commonSettings = it.commonSettings
            this.canvasSettings = it.canvasSettings
            this.sampleSettings = it.sampleSettings
            this.dateTimeSettings = it.dateTimeSettings
            this.columnsSettings = it.columnsSettings
            this.definedParametersSettings = it.definedParametersSettings
        }
    }.apply(init).buildUserFlowSettings()
