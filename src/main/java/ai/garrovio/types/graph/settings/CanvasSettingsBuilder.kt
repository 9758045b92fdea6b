/*
 * Overlays a set nodesView onto existing canvas settings, or creates new settings.
 */
package ai.garrovio.types.graph.settings

class CanvasSettingsBuilder(private val canvasSettings: CanvasSettings?) {

    var nodesView: NodesView? = null

    fun build(): CanvasSettings {
        // Without base settings, an unset nodesView yields null rather than NodesView.default.
        return canvasSettings?.copy(
            nodesView = nodesView ?: canvasSettings.nodesView
        ) ?: CanvasSettings(
            nodesView = nodesView
        )
    }
}
