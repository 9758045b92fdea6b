package ai.garrovio.types.api.exceptions.enrichment

import ai.garrovio.types.api.exceptions.CommonAppException
import ai.garrovio.types.api.exceptions.SystemExceptionCodes
import kotlinx.serialization.Serializable

/**
 * Open for subclassing; every instance passes ENRICHMENT_NAMESPACE to CommonAppException.
 */
@Serializable
open class EnrichmentException(
    private val errorMessage: String?,
    private val errorCode: Int
): CommonAppException(errorMessage, errorCode, SystemExceptionCodes.ENRICHMENT_NAMESPACE)
