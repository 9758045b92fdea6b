/*
 * Serializable ApiRequest envelope pairing a request id with a typed payload.
 */
package ai.garrovio.types.api.data

import kotlinx.serialization.Serializable

@Serializable
data class SyncServerApiRequest<T>(
    override val requestId: String,
    override val data: T
) : ApiRequest<T>
