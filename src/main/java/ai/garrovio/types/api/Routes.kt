/*
 * Holds the /api/v1 prefix; internal keeps it within this module.
 */
package ai.garrovio.types.api

internal const val apiV1PathPrefix = "/api/v1"
