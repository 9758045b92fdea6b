/*
 * Describes a serializable response that carries payload data or error details, along with a
 * status and request identifier. Its helpers either return the payload or raise an exception.
 */
package ai.garrovio.types.api.data

import ai.garrovio.types.api.exceptions.ApiException
import ai.garrovio.types.api.exceptions.AppErrorDetails
import ai.garrovio.types.api.exceptions.CommonAppException
import kotlinx.serialization.Serializable

@Serializable
sealed interface ApiResponse<DataType> {
    val data: DataType?

    val errorDetails: AppErrorDetails<CommonAppException>?

    val status: Int

    val requestId: String

    fun apiDefaultExceptionBuilder(message: String): ApiException

    fun success(): Boolean = errorDetails === null

    /**
     * The apply block runs only when errorDetails is non-null. Otherwise it falls through and
     * throws the exception built by apiDefaultExceptionBuilder.
     */
    fun throwError(): Nothing {
        errorDetails?.apply {
            throwError()
        }
        throw apiDefaultExceptionBuilder("Exception was thrown but not present")
    }

    /**
     * A null payload calls throwError even when success() is true, so the default exception is
     * raised.
     */
    fun receiveOrThrow(): DataType = data ?: throwError()

    fun receiveOrNull() = data
}
