/*
 * A concrete serializable request that pairs a request identifier with a generic payload.
 */
package ai.garrovio.types.api.data

import kotlinx.serialization.Serializable

@Serializable
data class AppApiRequest<T> (
    override val requestId: String,
    override val data: T,
) : ApiRequest<T>
