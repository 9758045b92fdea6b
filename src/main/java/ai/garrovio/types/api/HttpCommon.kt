/*
 * Shared HTTP content types and the API key header name.
 */
package ai.garrovio.types.api

import io.ktor.http.ContentType

val commonContentType = ContentType.Application.Cbor

val commonPaygateContentType = ContentType.Application.Cbor

val commonSyncServerContentType = ContentType.Application.Cbor

const val XApiKeyHeader = "X-Api-Key"

/**
 * The only JSON value here; its accept counterpart below stays CBOR.
 */
val commonPaygateAIContentType = ContentType.Application.Json

val commonPaygateAIContentTypeAccept = ContentType.Application.Cbor
