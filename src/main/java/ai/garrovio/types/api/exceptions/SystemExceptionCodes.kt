package ai.garrovio.types.api.exceptions

/**
 * Root exception codes. Each scope namespace spans SCOPE_NAMESPACE_OFFSET codes
 * and is split into specific namespaces of SPECIFIC_NAMESPACE_OFFSET codes.
 */
object SystemExceptionCodes {
    /**
     * Each scope starts at APP_NAMESPACE plus a multiple of 1000. For example, payment is
     * 8_005_000. A new scope should use the next unused multiple so ranges never overlap.
     */
    const val SCOPE_NAMESPACE_OFFSET = 1000
    const val SPECIFIC_NAMESPACE_OFFSET = 100

    const val APP_NAMESPACE = 8_000_000

    const val APP_API_NAMESPACE = APP_NAMESPACE + SCOPE_NAMESPACE_OFFSET

    const val PAYGATE_API_NAMESPACE = APP_NAMESPACE + 2 * SCOPE_NAMESPACE_OFFSET

    const val SYNC_API_NAMESPACE = APP_NAMESPACE + 3 * SCOPE_NAMESPACE_OFFSET

    const val AI_NAMESPACE = APP_NAMESPACE + 4 * SCOPE_NAMESPACE_OFFSET

    const val PAYMENT_NAMESPACE = APP_NAMESPACE + 5 * SCOPE_NAMESPACE_OFFSET

    const val ENRICHMENT_NAMESPACE = APP_NAMESPACE + 6 * SCOPE_NAMESPACE_OFFSET
}
