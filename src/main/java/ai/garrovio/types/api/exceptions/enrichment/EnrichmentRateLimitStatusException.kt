/*
 * Serializable exception passing its nullable message and code to EnrichmentException and also
 * implementing StopApiCallError.
 */
package ai.garrovio.types.api.exceptions.enrichment

import kotlinx.serialization.Serializable

@Serializable
class EnrichmentRateLimitStatusException(
    private val tokenMessage: String?,
    private val tokenCode: Int,
) : EnrichmentException(tokenMessage, tokenCode), StopApiCallError
