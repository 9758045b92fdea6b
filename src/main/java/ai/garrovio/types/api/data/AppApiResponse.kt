/*
 * Serializable response envelope holding a request id, an optional payload, optional error details
 * and a numeric status, exposed through the ApiResponse interface. The companion factories build
 * either a success envelope (payload set, no error) or an error envelope (error details set, no
 * payload); neither passes a status, so both leave it at 0. Its default exception builder maps any
 * message to an app exception with the unknown-exception code.
 */
package ai.garrovio.types.api.data

import ai.garrovio.types.api.exceptions.ApiException
import ai.garrovio.types.api.exceptions.AppApiException
import ai.garrovio.types.api.exceptions.AppApiExceptionCodes
import ai.garrovio.types.api.exceptions.AppErrorDetails
import ai.garrovio.types.api.exceptions.CommonAppException

import kotlinx.serialization.Serializable

@Serializable
open class AppApiResponse<DataType>(
    override val requestId: String,
    override val data: DataType? = null,
    override val errorDetails: AppErrorDetails<CommonAppException>? = null,
    override val status: Int = 0
) : ApiResponse<DataType> {

    /**
     * Ignores the message content when choosing the code: every message gets
     * APP_UNKNOWN_EXCEPTION.
     */
    override fun apiDefaultExceptionBuilder(message: String): ApiException {
        return AppApiException(message, AppApiExceptionCodes.APP_UNKNOWN_EXCEPTION)
    }

    companion object {
        fun <DataType> success(
            requestId: String,
            data: DataType?
        ): AppApiResponse<DataType> {
            return AppApiResponse(
                requestId = requestId,
                data = data,
                errorDetails = null
            )
        }

        /**
         * DataType is free because data is always null here, so callers choose it to match the
         * response type they return.
         */
        fun <DataType> error(
            requestId: String,
            errorDetails: AppErrorDetails<CommonAppException>
        ): AppApiResponse<DataType> {
            return AppApiResponse(
                requestId = requestId,
                data = null,
                errorDetails = errorDetails
            )
        }
    }
}
