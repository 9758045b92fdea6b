/*
 * Serializable exception forwarding its nullable message and integer code unchanged to
 * EnrichmentRequestTokenException, adding nothing else.
 */
package ai.garrovio.types.api.exceptions.enrichment

import kotlinx.serialization.Serializable

@Serializable
class EnrichmentPaygateRequestTokenException(
    private val tokenMessage: String?,
    private val tokenCode: Int,
) : EnrichmentRequestTokenException(tokenMessage, tokenCode)
