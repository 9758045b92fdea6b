/*
 * Open, serializable enrichment error tagged with StopApiCallError; its message and code are
 * protected properties passed to EnrichmentException, and its companion holds a fixed
 * limit-reached message.
 */
package ai.garrovio.types.api.exceptions.enrichment

import kotlinx.serialization.Serializable

@Serializable
open class EnrichmentRequestTokenException(
    protected val requestTokenMessage: String?, protected val requestTokenCode: Int
) : EnrichmentException(requestTokenMessage, requestTokenCode), StopApiCallError {

    companion object {
        const val DEFAULT_REACH_LIMIT_MESSAGE = "You reach the Enrichment limit. Please, contact us for further usage"
    }

}
