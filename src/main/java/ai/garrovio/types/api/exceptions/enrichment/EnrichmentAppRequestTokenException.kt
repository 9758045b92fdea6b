/*
 * Serializable token-request exception that passes its message and code unchanged to
 * EnrichmentRequestTokenException's constructor.
 */
package ai.garrovio.types.api.exceptions.enrichment

import kotlinx.serialization.Serializable

@Serializable
class EnrichmentAppRequestTokenException(
    private val tokenMessage: String?,
    private val tokenCode: Int
): EnrichmentRequestTokenException(tokenMessage, tokenCode)
