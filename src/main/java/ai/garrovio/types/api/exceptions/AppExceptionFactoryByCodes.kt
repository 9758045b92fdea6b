/*
 * Rebuilds a generic CommonAppException as a more specific subclass chosen only by its numeric
 * code. specificException tests the code against the payment, paygate API, sync server API, AI,
 * enrichment and app API ranges in that order. Inside the payment, AI and enrichment ranges,
 * nested checks refine the choice by sub-range or by one exact code. Each new exception gets the
 * original error message and the unchanged code. A code outside every range returns the same
 * instance that was passed in.
 */
package ai.garrovio.types.api.exceptions

import ai.garrovio.types.api.exceptions.enrichment.EnrichmentAppRequestTokenException
import ai.garrovio.types.api.exceptions.enrichment.EnrichmentException
import ai.garrovio.types.api.exceptions.enrichment.EnrichmentPaygateRequestTokenException
import ai.garrovio.types.api.exceptions.enrichment.EnrichmentRateLimitStatusException
import ai.garrovio.types.api.exceptions.enrichment.EnrichmentRequestStatusException
import ai.garrovio.types.api.exceptions.gpt.AIException
import ai.garrovio.types.api.exceptions.gpt.AIRequestTokenException
import ai.garrovio.types.api.exceptions.gpt.AIRequestsKeyException
import ai.garrovio.types.api.exceptions.payment.InsufficientFundException
import ai.garrovio.types.api.exceptions.payment.PaymentException
import ai.garrovio.types.api.exceptions.payment.UnrecognizedPaymentException

/**
 * Stateless, so specificException can be called from anywhere without setup.
 */
object AppExceptionFactoryByCodes {

    /**
     * Example: a code inside PAYMENT_NAMESPACE_RANGE but outside PAYMENT_METHOD_NAMESPACE_RANGE
     * becomes UnrecognizedPaymentException. The same code inside the method range but not equal to
     * INSUFFICIENT_FUNDS becomes PaymentException.
     */
    fun specificException(commonAppException: CommonAppException): CommonAppException {
        // This code is used for every range test and is passed unchanged into whichever subclass
        // is built.
        val exceptionCode = commonAppException.exceptionCode
        // Read once so that every branch passes the same text to its new exception.
        val errorMessage = commonAppException.getErrorMessage()
        // Branches are tried top to bottom and the first range containing the code wins.
        // Reordering them changes the result for any code that lies in more than one range.
        return when (exceptionCode) {
            in PaymentExceptionCodes.PAYMENT_NAMESPACE_RANGE -> when (exceptionCode) {
                in PaymentExceptionCodes.PAYMENT_METHOD_NAMESPACE_RANGE -> when (exceptionCode) {
                    // Only this exact code maps to InsufficientFundException; other codes in the
                    // method range fall to PaymentException.
                    PaymentExceptionCodes.INSUFFICIENT_FUNDS -> InsufficientFundException(
                        errorMessage,
                        exceptionCode
                    )

                    else -> PaymentException(
                        errorMessage,
                        exceptionCode
                    )
                }

                else -> UnrecognizedPaymentException(
                    errorMessage,
                    exceptionCode
                )
            }

            in PaygateApiExceptionCodes.PAYGATE_API_NAMESPACE_RANGE -> PaygateApiException(
                errorMessage,
                exceptionCode
            )

            in SyncServerApiExceptionCodes.SYNC_API_NAMESPACE_RANGE -> SyncServerApiException(
                errorMessage,
                exceptionCode
            )

            in AIExceptionCodes.AI_NAMESPACE_RANGE -> when (exceptionCode) {
                in AIExceptionCodes.KEY_NAMESPACE_RANGE -> AIRequestsKeyException(
                    errorMessage,
                    exceptionCode
                )

                in AIExceptionCodes.TOKENS_NAMESPACE_RANGE -> AIRequestTokenException(
                    errorMessage,
                    exceptionCode
                )

                else -> AIException(
                    errorMessage,
                    exceptionCode
                )
            }

            in EnrichmentExceptionCodes.ENRICHMENT_NAMESPACE_RANGE -> when (exceptionCode) {
                in EnrichmentExceptionCodes.PAYGATE_TOKENS_NAMESPACE_RANGE -> EnrichmentPaygateRequestTokenException(
                    errorMessage,
                    exceptionCode
                )

                in EnrichmentExceptionCodes.APP_TOKENS_NAMESPACE_RANGE -> EnrichmentAppRequestTokenException(
                    errorMessage,
                    exceptionCode
                )

                in EnrichmentExceptionCodes.STATUS_NAMESPACE_RANGE -> when (exceptionCode) {
                    // Within the status range, only RATE_LIMIT_EXCEPTION maps to the rate-limit
                    // type. Every other status code becomes EnrichmentRequestStatusException, and
                    // enrichment codes outside the token and status sub-ranges become
                    // EnrichmentException.
                    EnrichmentExceptionCodes.RATE_LIMIT_EXCEPTION -> EnrichmentRateLimitStatusException(
                        errorMessage,
                        exceptionCode
                    )

                    else -> EnrichmentRequestStatusException(
                        errorMessage,
                        exceptionCode
                    )
                }

                else ->
                    EnrichmentException(
                        errorMessage,
                        exceptionCode
                    )
            }

            in AppApiExceptionCodes.APP_API_NAMESPACE_RANGE -> AppApiException(
                errorMessage,
                exceptionCode
            )

            else -> commonAppException
        }
    }
}
