/*
 * Wraps a serializable generic payload with its app variant, an optional owner id and a request
 * id.
 */
package ai.garrovio.types.api.data

import ai.garrovio.tools.config.AppVariants
import kotlinx.serialization.Serializable

@Serializable
data class PaygateApiRequest<T>(
    val app: AppVariants,
    val requestOwnerId: String? = null,
    override val requestId: String,
    override val data: T,
) : ApiRequest<T>
