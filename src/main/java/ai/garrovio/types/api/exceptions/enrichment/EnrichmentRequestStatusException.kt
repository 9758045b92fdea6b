/*
 * Serializable enrichment error that passes its message and code to EnrichmentException and
 * carries the StopApiCallError marker.
 */
package ai.garrovio.types.api.exceptions.enrichment

import kotlinx.serialization.Serializable

@Serializable
class EnrichmentRequestStatusException(
    private val tokenMessage: String?, private val tokenCode: Int
) : EnrichmentException(tokenMessage, tokenCode), StopApiCallError
