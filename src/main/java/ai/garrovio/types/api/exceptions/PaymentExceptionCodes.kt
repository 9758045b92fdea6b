/*
 * Payment error codes built inside the payment scope, with a method sub-block; for example,
 * INSUFFICIENT_FUNDS = 8_005_000 + 1 × 100 = 8_005_100.
 */
package ai.garrovio.types.api.exceptions

object PaymentExceptionCodes {
    private const val ROOT = SystemExceptionCodes.PAYMENT_NAMESPACE

    val PAYMENT_NAMESPACE_RANGE = namespaceRange(ROOT)

    private val PAYMENT_METHOD_NAMESPACE = specificNamespace(ROOT, 1)

    val PAYMENT_METHOD_NAMESPACE_RANGE = specificNamespaceRange(PAYMENT_METHOD_NAMESPACE)

    const val PAYMENT_UNKNOWN_ERROR = ROOT + 1

    val INSUFFICIENT_FUNDS = PAYMENT_METHOD_NAMESPACE + 0
}
