/*
 * Implementers add their part to a HashedIdBuilder that the caller passes in.
 */
package ai.garrovio.types.identifiers

interface ProvidesHashedId {

    fun appendHash(builder: HashedIdBuilder)
}
