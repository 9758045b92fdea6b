/*
 * Shared string constants for a key name and a system API key prefix.
 */
package ai.garrovio.types.identifiers.enrichmentProvider

const val TABULA_KEY_NAME = "Tabula Key"

const val SYSTEM_API_KEY_PREFIX = "SYSTEM_API_KEY"
