/*
 * Serializable response envelope that pairs a request id with either a data payload or error
 * details, plus a status that defaults to 0.
 */
package ai.garrovio.types.api.data

import ai.garrovio.types.api.exceptions.ApiException
import ai.garrovio.types.api.exceptions.AppErrorDetails
import ai.garrovio.types.api.exceptions.CommonAppException
import ai.garrovio.types.api.exceptions.SyncServerApiException
import ai.garrovio.types.api.exceptions.SyncServerApiExceptionCodes

import kotlinx.serialization.Serializable

@Serializable
class SyncServerApiResponse<DataType>(
    override val requestId: String,
    override val data: DataType? = null,
    override val errorDetails: AppErrorDetails<CommonAppException>? = null,
    override val status: Int = 0
) : ApiResponse<DataType> {
    companion object {
        /**
         * Leaves data null and status 0, so only errorDetails marks the failure.
         */
        fun <DataType> error(requestId: String, errorDetails: AppErrorDetails<CommonAppException>) = SyncServerApiResponse<DataType>(
            requestId = requestId,
            errorDetails = errorDetails,
        )

        /**
         * Leaves errorDetails null; data may itself be null, so a null payload alone does not mean
         * an error.
         */
        fun <DataType> success(requestId: String, data: DataType?) = SyncServerApiResponse<DataType>(
            requestId = requestId,
            data = data,
        )
    }

    /**
     * Gives every message the same APP_UNKNOWN_EXCEPTION code, whatever the message says.
     */
    override fun apiDefaultExceptionBuilder(message: String): ApiException = SyncServerApiException(
        message,
        SyncServerApiExceptionCodes.APP_UNKNOWN_EXCEPTION
    )
}
