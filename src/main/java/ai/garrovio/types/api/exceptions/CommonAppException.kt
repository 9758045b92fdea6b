/*
 * Base exception whose numeric code must fall inside its namespace's block of codes; it
 * serializes, can be re-mapped to a specific subclass by its code, or be built from any Throwable
 * as an unknown app error.
 */
package ai.garrovio.types.api.exceptions

import kotlinx.serialization.Serializable

@Serializable
open class CommonAppException(
    override val message: String? = null,
    val exceptionCode: Int = 0,
    private val namespaceCode: Int
) : RuntimeException(message) {
    init {
        // The range is half-open: namespace 2000 with an offset of 100 admits 2000 through 2099,
        // and any other code makes require throw IllegalArgumentException.
        val defaultCodeRange = namespaceCode until namespaceCode + SystemExceptionCodes.SCOPE_NAMESPACE_OFFSET

        require(exceptionCode in defaultCodeRange) { "Exception code $exceptionCode is invalid it should be $defaultCodeRange" }
    }

    fun getErrorMessage(): String? {
        return message
    }

    fun unwrapException(): CommonAppException {
        return AppExceptionFactoryByCodes.specificException(this)
    }

    companion object {
        fun createFromException(e: Throwable): CommonAppException {
            // A null message falls back to the cause's class name, or to this exception's own
            // class name when there is no cause.
            val message = e.message ?: "Unknown Error (${(e.cause ?: e)::class.simpleName})"

            return CommonAppException(
                message = "App Exception: $message",
                exceptionCode = AppExceptionCodes.UNKNOWN_ERROR,
                namespaceCode = SystemExceptionCodes.APP_NAMESPACE
            )
        }
    }
}
