/*
 * Runtime exception for when no seats remain, with a default message.
 */
package ai.garrovio.types.api.auth

class NoAvailableSeats(
    override val message: String = "No available seats",
) : RuntimeException(message)
