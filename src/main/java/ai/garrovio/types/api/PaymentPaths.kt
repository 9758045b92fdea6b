/*
 * Paygate endpoint paths built on a private ROOT.
 */
package ai.garrovio.types.api

object PaymentPaths {
    private const val ROOT = "$apiV1PathPrefix/paygate"
    const val USAGE = "$ROOT/usage"
    const val USAGE_ENRICHMENT = "$ROOT/usage-enrichment"
    /**
     * Uses an underscore, unlike the hyphenated segments beside it, giving
     * /api/v1/paygate/invoice_preview.
     */
    const val INVOICE_PREVIEW = "$ROOT/invoice_preview"
    const val SUBSCRIPTION_CHECKOUT = "$ROOT/subscription-checkout"
    const val SUBSCRIPTION_CANCEL = "$ROOT/subscription-cancel"
    const val CURRENT_SUBSCRIPTION = "$ROOT/subscription/current"
}
