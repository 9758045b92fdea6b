package ai.garrovio.types.api.exceptions.payment

import kotlinx.serialization.Serializable

/**
 * A payment code that no more specific payment exception claims.
 */
@Serializable
class UnrecognizedPaymentException(
    private val unrecognizedMessage: String?,
    private val unrecognizedCode: Int
) : PaymentException(unrecognizedMessage, unrecognizedCode)
