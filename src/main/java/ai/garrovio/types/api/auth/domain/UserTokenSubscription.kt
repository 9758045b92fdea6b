/*
 * Serializable pair of current and latest TokenHolder values, each defaulting to TokenHolder().
 */
package ai.garrovio.types.api.auth.domain

import kotlinx.serialization.Serializable

@Serializable
data class UserTokenSubscription(
    val current: TokenHolder = TokenHolder(),
    val latest: TokenHolder = TokenHolder(),
)
