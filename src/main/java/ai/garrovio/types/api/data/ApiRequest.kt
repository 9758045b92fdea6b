/*
 * Declares the serializable contract for requests: a request identifier plus a typed payload.
 */
package ai.garrovio.types.api.data

import kotlinx.serialization.Serializable

@Serializable
sealed interface ApiRequest<T> {
    val requestId: String

    val data: T
}
