/*
 * Produces a SampleSettings from scratch or by copying a base instance. Each builder property left
 * null keeps the base's value, and each non-null one overrides it.
 */
package ai.garrovio.types.graph.settings

class SampleSettingsBuilder(private val sampleSettings: SampleSettings? = null) {
    var samplingKind: SamplingKind? = null
    var samplingSize: Int? = null
    var samplingMemoryLimit: Int? = null
    var samplingSeed: Int? = null
    var samplingMinimalSize: Int? = null
    var samplingPreviewSize: Int? = null

    /**
     * With a base of size 100 and seed 7, setting only samplingSize = 500 gives size 500 and seed
     * 7. Without a base, unset properties stay null in the result.
     */
    fun build(): SampleSettings = sampleSettings?.let {
        it.copy(
            samplingKind = samplingKind ?: it.samplingKind,
            samplingSize = samplingSize ?: it.samplingSize,
            samplingMemoryLimit = samplingMemoryLimit ?: it.samplingMemoryLimit,
            samplingSeed = samplingSeed ?: it.samplingSeed,
            samplingMinimalSize = samplingMinimalSize ?: it.samplingMinimalSize,
            samplingPreviewSize = samplingPreviewSize ?: it.samplingPreviewSize)
    } ?: SampleSettings(
        samplingKind = samplingKind,
        samplingSize = samplingSize,
        samplingMemoryLimit = samplingMemoryLimit,
        samplingSeed = samplingSeed,
        samplingMinimalSize = samplingMinimalSize,
        samplingPreviewSize = samplingPreviewSize)
}
