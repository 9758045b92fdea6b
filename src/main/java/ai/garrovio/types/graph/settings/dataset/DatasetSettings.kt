/*
 * Holds a dataset's column and sampling settings. The sampling defaults are first-rows, a memory
 * limit of 1024 * 1024, preview size 100 and minimal size 20.
 */
package ai.garrovio.types.graph.settings.dataset

import ai.garrovio.tools.config.GarrovioConfig
import ai.garrovio.types.graph.settings.ColumnsSettings
import ai.garrovio.types.graph.settings.SampleSettings
import ai.garrovio.types.graph.settings.SamplingKind

import kotlin.random.Random

import kotlinx.serialization.Serializable

/**
 * Default arguments are evaluated on each construction. So every default instance draws its own
 * seed, from 0 until Int.MAX_VALUE, and reads the configured sample size at that moment.
 */
@Serializable
data class DatasetSettings(val columnsSettings: ColumnsSettings = ColumnsSettings.empty,
                           val sampleSettings: SampleSettings =
                               SampleSettings(samplingKind = SamplingKind.FirstRows,
                                   samplingSeed = Random.nextInt(0, Int.MAX_VALUE),
                                   samplingSize = GarrovioConfig.sampling.defaultSampleSize,
                                   samplingMemoryLimit = 1024 * 1024,
                                   samplingPreviewSize = 100,
                                   samplingMinimalSize = 20)) {

    companion object {
        /**
         * Built once with the companion, so its seed stays fixed and emptyDatasetSettings always
         * returns this same instance.
         */
        private val EmptyDatasetSettings = DatasetSettings()
        val emptyDatasetSettings: DatasetSettings
            get() = EmptyDatasetSettings
    }
}
