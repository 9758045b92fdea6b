/*
 * Exercises the API envelope types end to end. The tests cover server-side wrapping of results and
 * thrown exceptions, CBOR and JSON round trips, and client-side handling of HTTP responses through
 * a Ktor MockEngine. They also check the mapping from numeric error codes to exception classes.
 * Codes fall into namespaces of a thousand, such as 8004000 for AI and 8005000 for payment: each
 * code must land on its namespace class, and out-of-range codes must be refused at construction.
 * Each test builds its own envelopes or mock client and shares no state.
 */
package ai.garrovio.types.api

import ai.garrovio.types.api.data.AppApiResponse
import ai.garrovio.types.api.data.PaygateApiResponse
import ai.garrovio.types.api.data.SyncServerApiResponse
import ai.garrovio.types.api.data.handleApiResponse
import ai.garrovio.types.api.data.wrapToApiResponse
import ai.garrovio.types.api.data.wrapToPaygateResponse
import ai.garrovio.types.api.exceptions.AppApiException
import ai.garrovio.types.api.exceptions.AppErrorDetails
import ai.garrovio.types.api.exceptions.AppExceptionFactoryByCodes
import ai.garrovio.types.api.exceptions.CommonAppException
import ai.garrovio.types.api.exceptions.PaygateApiException
import ai.garrovio.types.api.exceptions.SyncServerApiException
import ai.garrovio.types.api.exceptions.enrichment.EnrichmentAppRequestTokenException
import ai.garrovio.types.api.exceptions.enrichment.EnrichmentException
import ai.garrovio.types.api.exceptions.enrichment.EnrichmentPaygateRequestTokenException
import ai.garrovio.types.api.exceptions.enrichment.EnrichmentRateLimitStatusException
import ai.garrovio.types.api.exceptions.enrichment.EnrichmentRequestStatusException
import ai.garrovio.types.api.exceptions.gpt.AIException
import ai.garrovio.types.api.exceptions.gpt.AIRequestTokenException
import ai.garrovio.types.api.exceptions.gpt.AIRequestsKeyException
import ai.garrovio.types.api.exceptions.payment.InsufficientFundException
import ai.garrovio.types.api.exceptions.payment.PaymentException
import ai.garrovio.types.api.exceptions.payment.UnrecognizedPaymentException
import ai.garrovio.types.identifiers.DriveItemId
import ai.garrovio.types.identifiers.JobRunId
import ai.garrovio.types.identifiers.NodeId
import io.ktor.client.HttpClient
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponsePipeline
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.cbor.Cbor
import kotlinx.serialization.json.Json
import kotlin.coroutines.cancellation.CancellationException
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertSame
import kotlin.test.assertTrue

/**
 * Cbor is an experimental kotlinx.serialization API, so the whole class opts in.
 */
@OptIn(ExperimentalSerializationApi::class)
class ApiJobsTest {
    /**
     * One serializer for envelopes of String, reused for every CBOR and JSON round trip below.
     */
    private val stringResponse = AppApiResponse.serializer(String.serializer())

    @Test
    fun routePaths() {
        // Every request body goes out as CBOR.
        assertEquals("application/cbor", commonContentType.toString())
        // The job-run id comes first and the node id second, both appended to the download prefix.
        assertEquals("/api/v1/runtime/job-run/download/7/3", RoutesFactory.jobRunDownloadDataPath(JobRunId(7), NodeId("3")))
        assertEquals("/api/v1/driveItem/download/5", RoutesFactory.driveItemDownloadDataPath(DriveItemId(5)))
        assertTrue(RoutesFactory.jobRunDownloadDataPath(JobRunId(7), NodeId("3")).startsWith(JobRunPaths.DOWNLOAD))
        assertEquals("/api/v1/connectors/test/ping", ConnectorPaths.PING)
        assertEquals("/api/v1/flow/export/dbt/git", FlowPaths.EXPORT_DBT_GIT)
    }

    @Test
    fun serverWrapsResultAndErrorAndTheEnvelopeCrossesTheWire() {
        val ok = wrapToApiResponse("r1") { "payload" }
        // Encoding and then decoding shows the success payload and request id survive the CBOR
        // wire format.
        val okBack = Cbor.decodeFromByteArray(stringResponse, Cbor.encodeToByteArray(stringResponse, ok))
        assertEquals("payload", okBack.receiveOrThrow())
        assertEquals("r1", okBack.requestId)

        // The exception is thrown inside the wrapped block, so wrapToApiResponse must catch it and
        // build an error envelope instead of letting it escape.
        val failed = wrapToApiResponse<String>("r2") { throw AIRequestTokenException("limit reached", 8004100) }
        // The envelope's details report the app-API code 8001000, not the thrown 8004100. Yet
        // after decoding, the original class, message and code 8004100 are still rebuilt, as the
        // assertions below check.
        assertEquals(8001000, failed.errorDetails!!.code)
        val failedBack = Cbor.decodeFromByteArray(stringResponse, Cbor.encodeToByteArray(stringResponse, failed))
        assertTrue(!failedBack.success())
        val thrown = assertFailsWith<AIRequestTokenException> { failedBack.receiveOrThrow() }
        assertEquals("limit reached", thrown.message)
        assertEquals(8004100, thrown.exceptionCode)

        // The same failed envelope also survives JSON, and throwError raises the rebuilt exception
        // just as receiveOrThrow does.
        val jsonBack = Json.decodeFromString(stringResponse, Json.encodeToString(stringResponse, failed))
        assertFailsWith<AIRequestTokenException> { jsonBack.throwError() }

        // A sync-server envelope can carry paygate error details; the decoded envelope throws
        // PaygateApiException with code 8002005 intact.
        val sync = SyncServerApiResponse.error<String>("r3", AppErrorDetails.create(PaygateApiException("gate", 8002005)))
        val syncSerializer = SyncServerApiResponse.serializer(String.serializer())
        val syncBack = Cbor.decodeFromByteArray(syncSerializer, Cbor.encodeToByteArray(syncSerializer, sync))
        assertEquals(8002005, assertFailsWith<PaygateApiException> { syncBack.receiveOrThrow() }.exceptionCode)
    }

    @Test
    fun paygateWrapTurnsAnyFailureIntoAPaymentError() {
        // error() throws IllegalStateException, which is not an app exception; the paygate wrap
        // still turns it into a PaymentException whose code is 8005001 and keeps the original
        // message.
        val response = wrapToPaygateResponse<String>("p1") { error("card declined") }
        assertEquals("card declined", assertFailsWith<PaymentException> { response.receiveOrThrow() }.message)
        assertEquals(8005001, response.errorDetails!!.code)

        // An exception that is already in the payment namespace keeps its own class, its default
        // message and its code 8005100 rather than being folded into 8005001.
        val appFailure = wrapToPaygateResponse<String>("p2") { throw InsufficientFundException(incorrectKeyCode = 8005100) }
        assertEquals(InsufficientFundException.DEFAULT_MESSAGE,
            assertFailsWith<InsufficientFundException> { appFailure.receiveOrThrow() }.message)
        assertEquals(8005100, appFailure.errorDetails!!.code)
    }

    @Test
    fun envelopeWithNeitherDataNorErrorThrowsItsDefaultException() {
        // An envelope with neither data nor error throws its kind's default exception, whose code
        // is the namespace base plus one: 8001001, 8002001 and 8003001.
        assertEquals(8001001, assertFailsWith<AppApiException> { AppApiResponse<String>("a").receiveOrThrow() }.exceptionCode)
        assertEquals(8002001, assertFailsWith<PaygateApiException> { PaygateApiResponse<String>("p").receiveOrThrow() }.exceptionCode)
        assertEquals(8003001, assertFailsWith<SyncServerApiException> { SyncServerApiResponse<String>("s").receiveOrThrow() }.exceptionCode)
        // Details with code 1 lie in no known namespace, so unwrapping falls back to
        // CommonAppException with code 8000000 and prefixes the message with "Received Exception:
        // ".
        val bare = AppErrorDetails<CommonAppException>("lost", 1)
        val unwrapped = bare.unwrapException()
        assertEquals("Received Exception: lost", unwrapped.message)
        assertEquals(8000000, unwrapped.exceptionCode)
    }

    /**
     * The mock engine answers every request with the given body and status, labelled as JSON, and
     * the client decodes JSON through ContentNegotiation.
     */
    private fun client(status: HttpStatusCode, body: String) = HttpClient(MockEngine {
        respond(body, status, headersOf(HttpHeaders.ContentType, "application/json"))
    }) { install(ContentNegotiation) { json() } }

    /**
     * Serializes the envelope to JSON as the mock body and runs it through handleApiResponse,
     * blocking until the result or exception arrives.
     */
    private fun call(status: HttpStatusCode, response: AppApiResponse<String>): String? = runBlocking {
        client(status, Json.encodeToString(stringResponse, response)).get("/any")
            .handleApiResponse<String, AppApiResponse<String>>()
    }

    @Test
    fun clientHandlesPayloadErrorsAndStatus() {
        assertEquals("hello", call(HttpStatusCode.OK, AppApiResponse.success("c1", "hello")))

        // Error details win over the status
        val details = AppErrorDetails.create<CommonAppException>(AIRequestsKeyException(incorrectKeyCode = 8004200))
        // With error details present, the decoded exception is thrown even though the status is
        // 500; the status check does not replace it.
        val keyError = assertFailsWith<AIRequestsKeyException> {
            call(HttpStatusCode.InternalServerError, AppApiResponse.error("c2", details))
        }
        assertEquals(AIRequestsKeyException.DEFAULT_MESSAGE, keyError.message)

        // A success envelope under status 502 is refused with IllegalStateException whose message
        // names the status.
        assertTrue(assertFailsWith<IllegalStateException> {
            call(HttpStatusCode.BadGateway, AppApiResponse.success("c3", "ignored"))
        }.message!!.contains("502"))
        // A success envelope whose data is null under status 200 fails with
        // IllegalArgumentException instead of returning null.
        assertFailsWith<IllegalArgumentException> { call(HttpStatusCode.OK, AppApiResponse.success("c4", null)) }
        // A body that is not JSON becomes an IllegalStateException starting with "Failed to parse
        // response", with the parse error kept as its cause.
        val parseError = assertFailsWith<IllegalStateException> {
            runBlocking { client(HttpStatusCode.OK, "not json").get("/any").handleApiResponse<String, AppApiResponse<String>>() }
        }
        assertTrue(parseError.message!!.startsWith("Failed to parse response") && parseError.cause != null)
        // The interceptor throws CancellationException while the body is received.
        // handleApiResponse must rethrow it unchanged rather than report it as a parse failure.
        val cancelling = client(HttpStatusCode.OK, "{}").apply { responsePipeline.intercept(HttpResponsePipeline.Receive) { throw CancellationException("stop") } }
        assertFailsWith<CancellationException> { runBlocking { cancelling.get("/any").handleApiResponse<String, AppApiResponse<String>>() } }
    }

    /**
     * Rounds the code down to its thousand to get the namespace, e.g. 8005150 / 1000 * 1000 =
     * 8005000, and asks the factory for the matching class.
     */
    private fun specific(code: Int) = AppExceptionFactoryByCodes.specificException(CommonAppException("m", code, code / 1000 * 1000))

    @Test
    fun codesMapToTheirNamespaceClass() {
        assertIs<InsufficientFundException>(specific(8005100))
        // 8005150 maps to plain PaymentException, neither the insufficient-funds nor the
        // unrecognized subclass.
        assertIs<PaymentException>(specific(8005150)).also { assertTrue(it !is InsufficientFundException && it !is UnrecognizedPaymentException) }
        // 8005001 and 8005200 both map to UnrecognizedPaymentException.
        assertIs<UnrecognizedPaymentException>(specific(8005001))
        assertIs<UnrecognizedPaymentException>(specific(8005200))
        assertIs<PaygateApiException>(specific(8002003))
        assertIs<SyncServerApiException>(specific(8003004))
        assertIs<AIRequestsKeyException>(specific(8004200))
        assertIs<AIRequestTokenException>(specific(8004101))
        // 8004002 stays a plain AIException; only codes such as 8004101 map to the token subclass.
        assertIs<AIException>(specific(8004002)).also { assertTrue(it !is AIRequestTokenException) }
        assertIs<EnrichmentPaygateRequestTokenException>(specific(8006300))
        assertIs<EnrichmentAppRequestTokenException>(specific(8006100))
        assertIs<EnrichmentRateLimitStatusException>(specific(8006201))
        assertIs<EnrichmentRequestStatusException>(specific(8006200))
        // An enrichment code with no specific class, 8006999, falls back to EnrichmentException.
        assertIs<EnrichmentException>(specific(8006999)).also { assertTrue(it !is EnrichmentRequestStatusException) }
        assertIs<AppApiException>(specific(8001001))
        // A code in the base 8000000 namespace has no more specific class, so unwrapping returns
        // the very same instance.
        val other = CommonAppException("m", 8000005, 8000000)
        assertSame(other, other.unwrapException())
        // Mapping changes only the class; the message and exact code are carried over.
        val mapped = specific(8004101)
        assertEquals("m", mapped.message)
        assertEquals(8004101, mapped.exceptionCode)
    }

    @Test
    fun codesOutsideTheirNamespaceAreRefused() {
        // Both asserts pair a class with a code from the wrong namespace, so construction throws.
        assertFailsWith<IllegalArgumentException> { AIException("x", 8005000) }
        assertFailsWith<IllegalArgumentException> { PaymentException("x", 8004999) }
        // The namespace spans 1000 codes: 8000999 is 999 above 8000000 and accepted, while 8001000
        // is one step past and refused.
        assertFailsWith<IllegalArgumentException> { CommonAppException("x", 8001000, 8000000) }
        CommonAppException("x", 8000999, 8000000)
    }

    @Test
    fun exceptionFactories() {
        // Wrapping a plain exception prefixes its message with "App Exception: " and uses the base
        // code 8000000.
        val fromPlain = CommonAppException.createFromException(RuntimeException("disk full"))
        assertEquals("App Exception: disk full", fromPlain.message)
        assertEquals(8000000, fromPlain.exceptionCode)
        // With no message, the text falls back to "Unknown Error" followed by the simple class
        // name of the cause.
        assertEquals("App Exception: Unknown Error (IllegalStateException)",
            CommonAppException.createFromException(RuntimeException(null, IllegalStateException())).message)

        // The client has no ContentNegotiation, so body() cannot turn the HTML reply into an
        // envelope and throws NoTransformationFoundException. failParseResponse then picks its
        // message from the response status.
        fun parseFailure(status: HttpStatusCode) = runBlocking {
            val response = HttpClient(MockEngine { respond("<html/>", status) }).get("/ai")
            AIException.failParseResponse(assertFailsWith<NoTransformationFoundException> { response.body<AppApiResponse<String>>() })
        }
        // A 403 yields a message pointing at network security policies.
        assertTrue(parseFailure(HttpStatusCode.Forbidden).message!!.contains("network security policies"))
        // A 200 yields the fixed unrecognized-response message and code 8004003.
        assertEquals("Unrecognized OpenAI response. Tabula can't handle it.", parseFailure(HttpStatusCode.OK).message)
        assertEquals(8004003, parseFailure(HttpStatusCode.OK).exceptionCode)
        // failToExecute and commonError share the code 8004002.
        assertEquals(8004002, AIException.failToExecute("no").exceptionCode)
        assertEquals(8004002, AIException.commonError().exceptionCode)
        // Wrapping an app exception keeps its message but takes the API namespace's base code,
        // 8001000 here, and 8002000 and 8003000 for the paygate and sync-server kinds.
        val apiFromApp = AppApiException.createFromAppException(AIException("inner", 8004000))
        assertEquals("inner", apiFromApp.message)
        assertEquals(8001000, apiFromApp.exceptionCode)
        assertEquals(8002000, PaygateApiException.createFromAppException(AIException("p", 8004000)).exceptionCode)
        assertEquals(8003000, SyncServerApiException.createFromAppException(AIException("s", 8004000)).exceptionCode)
    }
}
