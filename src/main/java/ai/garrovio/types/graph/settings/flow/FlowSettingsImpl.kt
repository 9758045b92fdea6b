/*
 * Combines three layers of flow settings (default, user and exact) into one serializable,
 * immutable value. Each accessor hands off to a merge function inherited from MergeFlowSettings,
 * which reads the layers through `all`. The with- and update- methods never change this object:
 * they return copies with one layer swapped, so callers must keep the returned value.
 */
package ai.garrovio.types.graph.settings.flow

import ai.garrovio.types.graph.settings.CanvasSettings
import ai.garrovio.types.graph.settings.ColumnsSettings
import ai.garrovio.types.graph.settings.DateTimeSettings
import ai.garrovio.types.graph.settings.DefinedParametersSettings
import ai.garrovio.types.graph.settings.SampleSettings
import ai.garrovio.types.identifiers.HashedIdBuilder
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class FlowSettingsImpl(
    override val defaultFlowSettings: DefaultFlowSettings = DefaultFlowSettings.empty,
    override val userSettings: UserFlowSettings = UserFlowSettings.empty,
    override val exactFlowSettings: ExactFlowSettings = ExactFlowSettings.empty,
) : MergeFlowSettings(), FlowSettings {
    /**
     * This is left out of serialization and rebuilt from the constructor properties, so every
     * copy() gets a list that matches its new layers. The order is exact, then user, then default.
     */
    @Transient
    override val all: List<FlowSettingsProvider> = listOf(exactFlowSettings, userSettings, defaultFlowSettings)

    override fun common(): CommonSettings = mergeCommon()
    override fun canvas(): CanvasSettings = mergeCanvas()
    override fun sample(): SampleSettings = mergeSample()
    override fun dateTime(): DateTimeSettings = mergeDateTime()
    override fun definedParametersInternal(): DefinedParametersSettings = mergeDefinedParameters()
    override fun columns(): ColumnsSettings = mergeColumns()

    /**
     * Layers are fed to the builder in a fixed order, default first, which is the reverse of the
     * order in `all`.
     */
    override fun appendHash(builder: HashedIdBuilder) {
        defaultFlowSettings.appendHash(builder)
        userSettings.appendHash(builder)
        exactFlowSettings.appendHash(builder)
    }

    override fun withUserFlowSettings(userSettings: UserFlowSettings): FlowSettings =
        this.copy(userSettings = userSettings)

    override fun withExactFlowSettings(exactFlowSettings: ExactFlowSettings): FlowSettings =
        this.copy(exactFlowSettings = exactFlowSettings)

    /**
     * The current user layer seeds the builder, so init changes only the user fields it sets. For
     * example, assigning just canvasSettings keeps the other five fields.
     */
    override fun updateUserFlowSettings(init: FlowSettingsProviderBuilder.() -> Unit): FlowSettings =
        this.copy(userSettings = userFlowSettings(userSettings, init))

    companion object {
        // All three layers are at their own empty values.
        val empty = FlowSettingsImpl()
    }
}
