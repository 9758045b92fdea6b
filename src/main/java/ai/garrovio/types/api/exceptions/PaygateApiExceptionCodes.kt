package ai.garrovio.types.api.exceptions

object PaygateApiExceptionCodes {
    /**
     * Must equal the 8002000 literal that PaygateApiException passes to ApiException.
     */
    private const val ROOT = 8002000

    const val APP_TRANSITION_EXCEPTION = ROOT

    const val APP_UNKNOWN_EXCEPTION = ROOT + 1

    val PAYGATE_API_NAMESPACE_RANGE = namespaceRange(ROOT)
}
