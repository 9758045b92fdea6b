package ai.garrovio.types.enrichment

/**
 * A value that an enrichment writes, tied to the provider's output attribute.
 */
interface EnrichmentOutputAttribute {
    val outputAttributeId: String?
}
