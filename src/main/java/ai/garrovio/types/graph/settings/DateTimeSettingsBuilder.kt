/*
 * Builds date-time settings, keeping the source's value for each field left null.
 */
package ai.garrovio.types.graph.settings

import ai.garrovio.types.datetime.CurrentDateTime

class DateTimeSettingsBuilder(

    private val dateTimeSettings: DateTimeSettings?,

    ) {

    var timeZone: String? = null
    var now: (() -> CurrentDateTime)? = null

    fun build(): DateTimeSettings {

        // Without a source, null fields pass through as they are and override the UTC and clock
        // defaults.
        return dateTimeSettings?.copy(
            timeZone = timeZone ?: dateTimeSettings.timeZone,
            now = now ?: dateTimeSettings.now,
        ) ?: DateTimeSettings(
            timeZone = timeZone,
            now = now,
        )
    }
}
