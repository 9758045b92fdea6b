/*
 * Helpers that move between Ktor HTTP responses, thrown app exceptions and response envelopes.
 * handleApiResponse decodes the body into the requested envelope type, then throws on error
 * details, on a non-success HTTP status or on a null payload, and otherwise returns the payload.
 * The two wrap functions run a block and turn its result into a success envelope, or a caught
 * exception into an error envelope; only the Paygate variant also catches exceptions other than
 * CommonAppException.
 */
package ai.garrovio.types.api.data

import ai.garrovio.types.api.exceptions.AppApiException
import ai.garrovio.types.api.exceptions.AppErrorDetails
import ai.garrovio.types.api.exceptions.CommonAppException
import ai.garrovio.types.api.exceptions.payment.PaymentException

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import kotlin.coroutines.cancellation.CancellationException

suspend inline fun <reified ApiResponsePayload, reified ApiResponseType : ApiResponse<out ApiResponsePayload>>
HttpResponse.handleApiResponse(): ApiResponsePayload? {
    val response = try {
        this.body<ApiResponseType>()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any other decode error becomes an IllegalStateException that keeps the original as its
        // cause.
        throw IllegalStateException("Failed to parse response, got error: ${e.message}", e)
    }

    // If the response carries error details - throw them
    response.errorDetails?.throwError()

    // If status is not OK - throw an error
    if (!status.isSuccess()) {
        // Error details are checked first, so this only runs when the body had none, e.g. a 500
        // response with null errorDetails.
        throw IllegalStateException("Something went wrong with the request, status: $status")
    }

    // Finally, return the payload
    return requireNotNull(response.data) { "API http call must have a response, but was null" }
}

/**
 * Only CommonAppException is converted; any other exception propagates to the caller.
 */
inline fun <DataType> wrapToApiResponse(requestId: String, process: () -> DataType): AppApiResponse<DataType> {
    return try {
        val result = process()
        AppApiResponse.success(requestId, result)
    } catch (e: CommonAppException) {
        val apiException = AppApiException.createFromAppException(e)
        AppApiResponse.error(
            requestId,
            AppErrorDetails.create(apiException, e)
        )
    }
}

inline fun <DataType> wrapToPaygateResponse(requestId: String, process: () -> DataType): PaygateApiResponse<DataType> {
    return try {
        val result = process()
        PaygateApiResponse.success(requestId, result)
    } catch (e: CommonAppException) {
        PaygateApiResponse.error(
            requestId,
            AppErrorDetails.create(e)
        )
    } catch (e: Exception) {
        PaygateApiResponse.error(
            requestId,
            AppErrorDetails.create(PaymentException.commonError(e.message ?: "Paygate Error"))
        )
    }
}
