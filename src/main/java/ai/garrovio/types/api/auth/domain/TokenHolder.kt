/*
 * Serializable holder of four integer counts, each defaulting to -1 when absent from decoded
 * input.
 */
package ai.garrovio.types.api.auth.domain

import kotlinx.serialization.Serializable

@Serializable
data class TokenHolder(
    val chatGPT: Int = -1,
    val fivetran: Int = -1,
    val enrichment: Int = -1,
    val teamSeats: Int = -1
)
