/*
 * Keeps dataset settings per drive item in an in-memory map. Any item with no entry, including one
 * whose entry was deleted, gets a shared default.
 */
package ai.garrovio.types.graph.settings.dataset

import ai.garrovio.types.identifiers.DriveItemId

class DatasetSettingsManager {
    private val settingsMap = mutableMapOf<DriveItemId, DatasetSettings>()

    /**
     * Constructed once per manager, so all items without stored settings share one random seed.
     */
    val defaultSampleSettings: DatasetSettings = DatasetSettings()

    fun setSettings(driveItemId: DriveItemId, settings: DatasetSettings) {
        settingsMap[driveItemId] = settings
    }

    fun getSettings(driveItemId: DriveItemId): DatasetSettings {
        return settingsMap[driveItemId] ?: defaultSampleSettings
    }

    fun deleteSettings(driveItemId: DriveItemId) {
        settingsMap.remove(driveItemId)
    }
}
