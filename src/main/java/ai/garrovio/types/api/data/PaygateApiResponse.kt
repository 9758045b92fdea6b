/*
 * Wraps a Paygate reply in a serializable envelope of request id, optional data, optional error
 * details and an integer status, implementing ApiResponse. The companion factories build the two
 * usual shapes: an error with no data, or a success with no error details.
 */
package ai.garrovio.types.api.data

import ai.garrovio.types.api.exceptions.ApiException
import ai.garrovio.types.api.exceptions.AppErrorDetails
import ai.garrovio.types.api.exceptions.CommonAppException
import ai.garrovio.types.api.exceptions.PaygateApiException
import ai.garrovio.types.api.exceptions.PaygateApiExceptionCodes
import kotlinx.serialization.Serializable

@Serializable
open class PaygateApiResponse<DataType>(
    override val requestId: String,
    override val data: DataType? = null,
    override val errorDetails: AppErrorDetails<CommonAppException>? = null,
    override val status: Int = 0
) : ApiResponse<DataType> {

    // Builds the exception used when a Paygate response carries no more specific error
    override fun apiDefaultExceptionBuilder(message: String): ApiException =
        PaygateApiException(message, PaygateApiExceptionCodes.APP_UNKNOWN_EXCEPTION)

    companion object {
        fun <DataType> error(
            requestId: String,
            errorDetails: AppErrorDetails<CommonAppException>
        ): PaygateApiResponse<DataType> {
            // Status is passed as 0, the same default that success uses, so only the null data and
            // the set errorDetails mark this as an error.
            return PaygateApiResponse(requestId, null, errorDetails, 0)
        }

        fun <DataType> success(
            requestId: String,
            data: DataType?
        ): PaygateApiResponse<DataType> {
            return PaygateApiResponse(requestId, data)
        }
    }
}
