/*
 * Holds a serializable invoice preview: the plan and interval, an integer total price, and price
 * details keyed by subscription product.
 */
package ai.garrovio.types.paygate.payments

import ai.garrovio.types.api.auth.domain.SubscriptionInterval
import ai.garrovio.types.api.auth.domain.SubscriptionPlan
import ai.garrovio.types.api.auth.domain.SubscriptionProduct
import kotlinx.serialization.Serializable

/**
 * Because dueToday has a default, kotlinx.serialization can decode payloads that omit it, leaving
 * it at zero.
 */
@Serializable
data class PaymentInvoicePreviewResponse(
  val subscriptionPlan: SubscriptionPlan,
  val subscriptionInterval: SubscriptionInterval,
  val totalPrice: Int,
  val priceDetails: Map<SubscriptionProduct, PaymentPriceDetails>,
  val dueToday: Int = 0,
)
