/*
 * Carries an error's message, numeric code and optional typed exception in a serializable form,
 * and turns it back into a thrown exception. The two create factories fill it either from the
 * exception itself or from an ApiException's message and code paired with a separate exception.
 * throwError and unwrapException prefer the held exception and fall back to a generic
 * CommonAppException built from the message alone.
 */
package ai.garrovio.types.api.exceptions

import kotlinx.serialization.Serializable

@Serializable
open class AppErrorDetails<ExceptionType : CommonAppException>(
    val errorMessage: String?,
    val code: Int,
    val exception: ExceptionType? = null
) {

    /**
     * Declared Nothing, so callers can use it in expression position; it always throws.
     */
    open fun throwError(): Nothing {
        throw unwrapException()
    }

    fun unwrapException(): CommonAppException {
        // If exception is null, or its own unwrapException yields null, the generic fallback is
        // returned instead.
        return exception?.unwrapException() ?: commonAppException()
    }

    /**
     * The fallback keeps only errorMessage: the stored code is not used, and UNKNOWN_ERROR fills
     * both code arguments.
     */
    private fun commonAppException(): CommonAppException = CommonAppException(
        "Received Exception: $errorMessage",
        AppExceptionCodes.UNKNOWN_ERROR,
        AppExceptionCodes.UNKNOWN_ERROR
    )

    companion object {

        /** Passes Details from the Exception */
        fun <ExceptionType : CommonAppException> create(e: ExceptionType): AppErrorDetails<ExceptionType> =
            AppErrorDetails(
                errorMessage = e.message,
                code = e.exceptionCode,
                exception = e
            )

        /**
         * Creating from a different error source.
         */
        fun <ExceptionType : CommonAppException> create(
            apiException: ApiException,
            e: ExceptionType
        ): AppErrorDetails<ExceptionType> = AppErrorDetails(apiException.message, apiException.exceptionCode, e)
    }
}
