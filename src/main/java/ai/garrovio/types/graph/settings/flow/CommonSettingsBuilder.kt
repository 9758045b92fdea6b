/*
 * Merges caller-set fields over an optional base CommonSettings, so only fields given a value
 * change.
 */
package ai.garrovio.types.graph.settings.flow

class CommonSettingsBuilder(private val commonSettings: CommonSettings?) {
    var flowName: String? = null
    var flowDescription: String? = null
    var systemSchema: String? = null
    /**
     * Nullable so that an unset flag differs from an explicit false.
     */
    var reportMode: Boolean? = null

    fun build(): CommonSettings {
        if (commonSettings != null) {
            // A null field keeps the base value, so a field cannot be cleared back to null here.
            return commonSettings.copy(
                flowName = this.flowName ?: commonSettings.flowName,
                flowDescription = this.flowDescription ?: commonSettings.flowDescription,
                systemSchema = this.systemSchema ?: commonSettings.systemSchema,
                reportMode = this.reportMode ?: commonSettings.reportMode
            )
        } else {
            // With no base, an unset reportMode defaults to false.
            return CommonSettings(
                flowName = this.flowName,
                flowDescription = this.flowDescription,
                systemSchema = this.systemSchema,
                reportMode = reportMode ?: false
            )
        }
    }
}
