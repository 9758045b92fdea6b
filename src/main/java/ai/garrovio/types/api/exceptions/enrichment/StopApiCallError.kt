/*
 * Marker interface with no members; both enrichment exceptions shown implement it as a tag.
 */
package ai.garrovio.types.api.exceptions.enrichment

interface StopApiCallError
