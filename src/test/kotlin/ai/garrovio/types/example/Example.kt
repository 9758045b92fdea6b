/*
 * Builds a nested object field type, layers user and exact flow settings over an empty base,
 * applies two sharing deltas to the permissions created for ann, and sends a success envelope and
 * a failure envelope through CBOR and back. Each step prints its result. The envelope loop relies
 * on receiveOrThrow raising the wrapped AIRequestTokenException again on the decoded copy, so that
 * the catch branch can report the exception's class, message and code.
 */
package ai.garrovio.types.example

import ai.garrovio.types.api.auth.PermissionAction
import ai.garrovio.types.api.auth.Permissions
import ai.garrovio.types.api.auth.PermissionsDelta
import ai.garrovio.types.api.auth.mergePermissions
import ai.garrovio.types.api.commonContentType
import ai.garrovio.types.api.data.AppApiResponse
import ai.garrovio.types.api.data.wrapToApiResponse
import ai.garrovio.types.api.exceptions.gpt.AIRequestTokenException
import ai.garrovio.types.graph.expression.PrimitiveType
import ai.garrovio.types.graph.expression.SemanticType
import ai.garrovio.types.graph.expression.TypeFactory
import ai.garrovio.types.graph.settings.SamplingKind
import ai.garrovio.types.graph.settings.flow.FlowSettingsImpl
import ai.garrovio.types.graph.settings.flow.commonSettings
import ai.garrovio.types.graph.settings.flow.exactFlowSettings
import ai.garrovio.types.graph.settings.sampleSettings
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.cbor.Cbor

/**
 * A caller's tour of the library: a field type, layered flow settings, sharing, and API
 * envelopes sent through CBOR and read back.
 */
@OptIn(ExperimentalSerializationApi::class)
fun main() {
    // The builder nests: visits is an array whose element type is the Date primitive returned by
    // the inner lambda.
    val customer = TypeFactory.buildType {
        objectType {
            field("name", PrimitiveType.String)
            field("email", SemanticType.Email)
            field("visits", arrayType { PrimitiveType.Date })
        }
    }
    println("Field type: ${customer.typeName}")

    // Each call returns the settings value that the next call builds on. The user layer sets the
    // flow name, the schema and the FirstRows sampling kind, and the exact layer adds a sampling
    // size of 50.
    val settings = FlowSettingsImpl.empty
        .updateUserFlowSettings {
            commonSettings = commonSettings { flowName = "Leads"; systemSchema = "SYS" }
            sampleSettings = sampleSettings { samplingKind = SamplingKind.FirstRows }
        }
        .withExactFlowSettings(exactFlowSettings { sampleSettings = sampleSettings { samplingSize = 50 } })
    println("Flow '${settings.common().flowName}' in schema ${settings.getSystemSchema()}, " +
        "sampling ${settings.sample().samplingKind} of ${settings.sample().samplingSize} rows")

    // The first delta gives bob and cid edit rights and the second gives bob view rights. Sorting
    // the read and write sets keeps the printed order stable.
    val shared = Permissions.create("ann")
        .mergePermissions(PermissionsDelta(arrayOf("bob", "cid"), PermissionAction.CAN_EDIT))
        .mergePermissions(PermissionsDelta(arrayOf("bob"), PermissionAction.CAN_VIEW))
    println("Readers ${shared.read.sorted()}, writers ${shared.write.sorted()}")

    // One serializer serves both envelopes because both carry String data.
    val serializer = AppApiResponse.serializer(String.serializer())
    val ok = wrapToApiResponse("req-1") { "42 rows exported" }
    // The explicit type argument is needed because the throwing lambda yields no value to infer
    // from. The loop below relies on wrapToApiResponse capturing the throw in the envelope instead
    // of letting it leave main.
    val failed = wrapToApiResponse<String>("req-2") { throw AIRequestTokenException("limit reached", 8004100) }
    for (response in listOf(ok, failed)) {
        // Encoding and decoding first means the printed outcome comes from the received copy, not
        // from the original object.
        val bytes = Cbor.encodeToByteArray(serializer, response)
        val received = Cbor.decodeFromByteArray(serializer, bytes)
        val outcome = try {
            "data '${received.receiveOrThrow()}'"
        } catch (e: AIRequestTokenException) {
            "${e::class.simpleName} '${e.message}' (code ${e.exceptionCode})"
        }
        // bytes.size shows the CBOR payload length of each envelope.
        println("${received.requestId}: ${bytes.size} bytes of $commonContentType -> $outcome")
    }
}
