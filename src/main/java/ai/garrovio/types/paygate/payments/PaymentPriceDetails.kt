/*
 * Serializable subscription product entry with a name, count and price; count and price default to
 * zero when absent from the input.
 */
package ai.garrovio.types.paygate.payments

import ai.garrovio.types.api.auth.domain.SubscriptionProduct
import kotlinx.serialization.Serializable

@Serializable
data class PaymentPriceDetails(
    val type: SubscriptionProduct,
    val productName: String,
    val count: Int = 0,
    val price: Int = 0,
)
