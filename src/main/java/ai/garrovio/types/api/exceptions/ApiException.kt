/*
 * Serializable exception whose message, code (default 0) and namespace code are passed unchanged
 * to CommonAppException.
 */
package ai.garrovio.types.api.exceptions

import kotlinx.serialization.Serializable

@Serializable
open class ApiException(
    val apiErrorMessage: String?,
    val apiErrorCode: Int = 0,
    val apiNamespaceCode: Int,
) : CommonAppException(apiErrorMessage, apiErrorCode, apiNamespaceCode)
