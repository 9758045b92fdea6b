/*
 * Defines error codes for the enrichment namespace: the root code means an unknown error, and
 * three numbered sub-namespaces (app tokens, status, Paygate tokens) each use their base for the
 * first failure and base plus one for the second, with ranges exposed per sub-namespace.
 */
package ai.garrovio.types.api.exceptions

object EnrichmentExceptionCodes {
    /**
     * Every code below is derived from this root, so changing it shifts all of them together.
     */
    private const val ROOT = SystemExceptionCodes.ENRICHMENT_NAMESPACE

    // core exception codes
    const val UNKNOWN_ERROR = ROOT

    val ENRICHMENT_NAMESPACE_RANGE = namespaceRange(ROOT)

    // tokens api related exceptions
    private val APP_TOKENS_NAMESPACE = specificNamespace(ROOT, 1)

    val APP_TOKENS_NAMESPACE_RANGE = specificNamespaceRange(APP_TOKENS_NAMESPACE)

    val LIMIT_REACHED = APP_TOKENS_NAMESPACE

    val TOKENS_API_KEY_ERROR = APP_TOKENS_NAMESPACE + 1

    // garrovio status related exceptions
    private val STATUS_NAMESPACE = specificNamespace(ROOT, 2)

    val STATUS_NAMESPACE_RANGE = specificNamespaceRange(STATUS_NAMESPACE)

    val STATUS_EXCEPTION = STATUS_NAMESPACE

    val RATE_LIMIT_EXCEPTION = STATUS_NAMESPACE + 1

    // Paygate exception codes
    private val PAYGATE_TOKENS_NAMESPACE = specificNamespace(ROOT, 3)

    val PAYGATE_TOKENS_NAMESPACE_RANGE = specificNamespaceRange(PAYGATE_TOKENS_NAMESPACE)

    val PAYGATE_LIMIT_REACHED = PAYGATE_TOKENS_NAMESPACE

    val PAYGATE_TOKENS_NOT_RESERVED = PAYGATE_TOKENS_NAMESPACE + 1
}
