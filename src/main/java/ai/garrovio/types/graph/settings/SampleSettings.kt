/*
 * Holds optional sampling parameters as a serializable value that contributes to a hashed
 * identifier; unset fields stay null and the sample size falls back to a configured default.
 */
package ai.garrovio.types.graph.settings

import ai.garrovio.tools.config.GarrovioConfig
import ai.garrovio.types.identifiers.HashedIdBuilder
import ai.garrovio.types.identifiers.ProvidesHashedId
import kotlinx.serialization.Serializable

@Serializable
data class SampleSettings(
    val samplingKind: SamplingKind? = null,
    val samplingSize: Int? = null,
    val samplingMemoryLimit: Int? = null,
    val samplingSeed: Int? = null,
    val samplingMinimalSize: Int? = null,
    val samplingPreviewSize: Int? = null
) : ProvidesHashedId {
    /**
     * Read once at construction, so a later change to the configured default leaves existing
     * instances unchanged.
     */
    val samplingSizeOrDefault: Int =
        samplingSize ?: GarrovioConfig.sampling.defaultSampleSize

    /**
     * Append order is part of the hash: reordering changes ids for identical settings.
     */
    override fun appendHash(builder: HashedIdBuilder) {
        builder.appendHash(samplingKind)
        // Unset fields append the null marker, so a value hashes differently in each field.
        builder.appendHash(samplingSize)
        builder.appendHash(samplingMemoryLimit)
        builder.appendHash(samplingSeed)
        builder.appendHash(samplingMinimalSize)
        builder.appendHash(samplingPreviewSize)
    }

    companion object {
        val empty: SampleSettings = SampleSettings()
    }
}
