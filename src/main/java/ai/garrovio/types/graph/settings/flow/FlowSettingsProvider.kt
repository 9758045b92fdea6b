/*
 * Read-side contract for one layer of flow settings, giving each settings group and a hashed
 * identity.
 */
package ai.garrovio.types.graph.settings.flow

import ai.garrovio.types.graph.settings.CanvasSettings
import ai.garrovio.types.graph.settings.ColumnsSettings
import ai.garrovio.types.graph.settings.DateTimeSettings
import ai.garrovio.types.graph.settings.DefinedParametersSettings
import ai.garrovio.types.graph.settings.SampleSettings
import ai.garrovio.types.identifiers.ProvidesHashedId

/**
 * Being sealed, this can only be implemented in the same module and package, so code that switches
 * over its implementations can list them all.
 */
sealed interface FlowSettingsProvider : ProvidesHashedId {
    fun common(): CommonSettings
    fun canvas(): CanvasSettings
    fun sample(): SampleSettings
    fun dateTime(): DateTimeSettings
    fun definedParametersInternal(): DefinedParametersSettings
    fun columns(): ColumnsSettings
}
