/*
 * Holds library-wide defaults; the default sample size is 1000.
 */
package ai.garrovio.tools.config

/**
 * Library-wide defaults.
 */
object GarrovioConfig {
    val sampling = Sampling()

    data class Sampling(val defaultSampleSize: Int = 1000)
}
