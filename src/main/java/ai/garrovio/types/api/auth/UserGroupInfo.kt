/*
 * Serializable record pairing one user id with that user's distinct group ids.
 */
package ai.garrovio.types.api.auth

import kotlinx.serialization.Serializable

@Serializable
data class UserGroupInfo(
    val userId: String,
    val groupIds: Set<String>,
)
