package ai.garrovio.types.api.exceptions.enrichment

import ai.garrovio.types.api.exceptions.CommonAppException
import kotlinx.serialization.Serializable

/**
 * Open for subclassing; every instance passes the same fixed 8006000 to CommonAppException.
 */
@Serializable
open class EnrichmentException(
    private val errorMessage: String?,
    private val errorCode: Int
): CommonAppException(errorMessage, errorCode, 8006000)
