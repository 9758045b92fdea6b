/*
 * Tests the identifier types: how `calculateHash` feeds each kind of value into SHA-256, and that
 * equal parts give equal ids. It also covers conversions between numeric and string ids, key and
 * query-id parsing, JSON forms, node-path building and parent checks, and `CurrentDateTime` and
 * `Timer` behaviour. The local `sha` helper computes the reference digest independently with
 * `MessageDigest`, so the hash assertions compare `calculateHash` against plain Base64-encoded
 * SHA-256 over the exact bytes expected.
 */
package ai.garrovio.types.identifiers

import ai.garrovio.types.connectors.Connection
import ai.garrovio.types.connectors.ConnectorType
import ai.garrovio.types.datetime.CurrentDateTime
import ai.garrovio.types.datetime.Timer
import ai.garrovio.types.graph.expression.PrimitiveType
import ai.garrovio.types.graph.expression.QuotedFieldElement
import ai.garrovio.types.graph.field.CompiledField
import ai.garrovio.types.graph.settings.flow.CommonSettings
import ai.garrovio.types.identifiers.pointers.PropertyPointer
import ai.garrovio.types.identifiers.pointers.emptyIdentity
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.security.MessageDigest
import java.util.Base64
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertNotEquals
import kotlin.test.assertTrue

class IdentifierJobsTest {
    /**
     * Each part is fed to the digest in order, as if the parts were joined into one byte stream,
     * and the result is Base64-encoded to match the `.hash` form.
     */
    private fun sha(vararg parts: ByteArray): String = Base64.getEncoder().encodeToString(
        MessageDigest.getInstance("SHA-256").apply { parts.forEach(::update) }.digest())

    /**
     * Each Int is truncated to its low byte, so values such as 0xff become the byte -1.
     */
    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    @Test
    fun hashedIdsAreTheSha256OfTheAppendedParts() {
        assertEquals("ungWv48Bz+pBQUDeXa4iI7ADYaOWF3qctBD/YfIAFa0=", calculateHash { appendHash("abc") }.hash)
        // Appending "ab" then "c" must equal hashing the two byte arrays in sequence, so appends
        // concatenate with no separator.
        assertEquals(sha("ab".toByteArray(), "c".toByteArray()), calculateHash { appendHash("ab"); appendHash("c") }.hash)
        // These assertions fix the exact bytes each primitive overload writes. Changing any
        // overload would change every hash built from that type.
        assertEquals(sha(bytes(1, 2, 3, 4)), calculateHash { appendHash(0x01020304) }.hash)
        assertEquals(sha(bytes(8, 7, 6, 5, 4, 3, 2, 1)), calculateHash { appendHash(0x0102030405060708L) }.hash)
        assertEquals(sha(bytes(0, 0, 0, 0, 0, 0, 0xf0, 0x3f)), calculateHash { appendHash(1.0) }.hash)
        assertEquals(sha(bytes(0, 0, 0, 1)), calculateHash { appendHash(true) }.hash)
        assertEquals(sha(bytes(0xff, 0xff, 0xff, 0xff)), calculateHash { appendHash(false) }.hash)
        assertEquals(calculateHash { appendHash(false) }, calculateHash { appendHash(0) })
        // A null String and a null `ProvidesHashedId` both hash as the text `"<null>"`.
        assertEquals(sha("<null>".toByteArray()), calculateHash { appendHash(null as String?) }.hash)
        assertEquals(sha("<null>".toByteArray()), calculateHash { appendHash(null as ProvidesHashedId?) }.hash)
        // A whitespace-only string adds no bytes at all.
        assertEquals(sha(), calculateHash { appendHash("  ") }.hash)
        // `HashId` and `NodeId` hash exactly like their underlying string.
        assertEquals(calculateHash { appendHash("abc") }, calculateHash { appendHash(HashId("abc")) })
        assertEquals(calculateHash { appendHash("n1") }, calculateHash { appendHash(NodeId("n1")) })
    }

    @Test
    fun equalPartsGiveEqualIdsAndOtherPartsOtherIds() {
        // In each triple the first two must hash alike and the third must differ. The
        // `CompiledField` pair differs only in `id` yet must match, so `id` is left out of its
        // hash. The nested `QuotedFieldElement` and `reportMode` cases show those fields are
        // included.
        val samples: List<Triple<ProvidesHashedId, ProvidesHashedId, ProvidesHashedId>> = listOf(
            Triple(NodeId("a"), NodeId("a"), NodeId("b")),
            Triple(Connection(ConnectorId("1"), ConnectorType.Postgres), Connection(ConnectorId("1"), ConnectorType.Postgres),
                Connection(ConnectorId("2"), ConnectorType.Postgres)),
            Triple(CurrentDateTime.create(5), CurrentDateTime.create(5), CurrentDateTime.create(6)),
            Triple(EnrichmentProviderQueryParameterId("q"), EnrichmentProviderQueryParameterId("q"), EnrichmentProviderQueryParameterId("r")),
            Triple(CompiledField("f", PrimitiveType.String, id = "1"), CompiledField("f", PrimitiveType.String, id = "2"),
                CompiledField("f", PrimitiveType.Integer)),
            Triple(QuotedFieldElement("p", PrimitiveType.Date), QuotedFieldElement("p", PrimitiveType.Date),
                QuotedFieldElement("p", PrimitiveType.Date, QuotedFieldElement("q", PrimitiveType.Date))),
            Triple(PropertyPointer("A", "p"), PropertyPointer("A", "p"), PropertyPointer("B", "p")),
            Triple(NodeId("n").path, NodeId("n").path, NodeId("m").path),
            Triple(NodeId("n1").path.appendProperty(PropertyPointer("Cls", "p")),
                NodeId("n1").path.appendProperty(PropertyPointer("Cls", "p")),
                NodeId("n2").path.appendProperty(PropertyPointer("Cls", "p"))),
            Triple(CommonSettings("Leads"), CommonSettings("Leads"), CommonSettings("Leads", reportMode = true)),
        )
        // The sample's `toString` is passed as the message so that a failure names which triple
        // broke.
        samples.forEach { (one, same, other) ->
            assertEquals(calculateHash { appendHash(one) }, calculateHash { appendHash(same) }, "$one")
            assertNotEquals(calculateHash { appendHash(one) }, calculateHash { appendHash(other) }, "$one")
        }
    }

    @Serializable
    private data class Holder(val connectorId: ConnectorId, val ids: List<ConnectorId>)

    @Test
    fun idConversions() {
        val source = DataSourceId("42")
        assertEquals(DataImageId(42), source.dataImageId)
        assertEquals(FileLinkId(42), source.fileLinkId)
        assertEquals(source, DataImageId(42).dataSourceId)
        /**
         * A source id that doesn't parse as a number maps to the empty image id instead of
         * throwing.
         */
        assertEquals(DataImageId.emptyDataImageId, DataSourceId("x").dataImageId)
        assertTrue(DataSourceId("").fileLinkId.isEmpty())
        assertEquals(source, DriveItemId(42).getDataSourceId())
        assertEquals(DataImageId(42), DriveItemId(42).getDataImageId())
        assertEquals(DriveItemId(42), DriveItemId(42).getDatasetId().driveItemId)
        assertEquals("DriveItemId(id=42)", DriveItemId(42).display())
        assertEquals(FlowId(7), FlowId("7"))
        assertEquals(JobRunId(7), JobRunId("7"))
        assertEquals(UserFunctionId(0), UserFunctionId.empty)
        assertEquals(UserFunctionId(3), UserFunctionId("3"))
        /**
         * Numeric ids built from text throw `NumberFormatException` on non-numeric input.
         */
        assertFailsWith<NumberFormatException> { FlowVersionId("seven") }

        /**
         * A negative key id counts as paid, but only the `paid` constant is paid-empty. Positive
         * ids aren't paid, and 0 is empty.
         */
        assertTrue(EnrichmentApiKeyId(-5).isPaid())
        assertFalse(EnrichmentApiKeyId(-5).isPaidEmpty())
        assertTrue(EnrichmentApiKeyId.paid.isPaidEmpty())
        assertTrue(EnrichmentApiKeyId.DEMO_API_KEY.isPaid() && EnrichmentApiKeyId.SYSTEM_API_KEY_OPEN_AI.isPaidEmpty())
        assertFalse(EnrichmentApiKeyId(3).isPaid())
        assertTrue(EnrichmentApiKeyId(0).isEmpty())

        /**
         * The query id splits at the first dot. The text before it is the provider, and the rest,
         * including later dots, is the raw query. With no dot, both are the whole string.
         */
        val query = EnrichmentProviderQueryId("clearbit.person.lookup")
        assertEquals(EnrichmentProviderId("clearbit"), query.enrichmentProviderId)
        assertEquals("person.lookup", query.queryRawId)
        assertEquals("plain", EnrichmentProviderQueryId("plain").enrichmentProviderId.id)
        assertEquals("plain", EnrichmentProviderQueryId("plain").queryRawId)
        /**
         * The literal id `"empty"` counts as empty.
         */
        assertTrue(EnrichmentProviderId("empty").isEmpty())

        val holder = Holder(ConnectorId("c-1"), listOf(ConnectorId.localFileConnectorId))
        val json = Json.encodeToString(Holder.serializer(), holder)
        /**
         * A `ConnectorId` serializes as a bare JSON string, both alone and inside a list, and
         * decodes back to an equal `Holder`.
         */
        assertEquals("""{"connectorId":"c-1","ids":["Local file"]}""", json)
        assertEquals(holder, Json.decodeFromString(Holder.serializer(), json))
        assertTrue(ConnectorId.new.isNew && ConnectorId.empty.isEmpty && ConnectorId.build(3).isNotEmpty)
    }

    @Test
    fun nodePaths() {
        // `stringKey` and `toString` are two different renderings of the same path. `parentPath`
        // drops the last segment: index, then property, then down to the node's own path.
        val path = emptyIdentity.appendNode(NodeId("n1")).appendProperty(PropertyPointer("Row", "p")).appendListIndex(2)
        assertEquals("node:n1/p/[2]", path.stringKey)
        assertEquals("Node/Row.p/2", path.toString())
        assertEquals("node:n1/p", path.parentPath.stringKey)
        assertEquals(NodeId("n1").path, path.parentPath.parentPath)
        assertTrue(NodeId("n1").path.isExactNodePath())
        assertFalse(path.isExactNodePath())
        assertTrue(path.isIndexPointer())
        assertEquals(NodeId("n1"), path.rootItem.nodeId)
        // `isParentFor` also holds for the path itself, and the empty identity is a parent of
        // every path. A child isn't a parent of its parent, and another node isn't a parent
        // either.
        assertTrue(path.parentPath.isParentFor(path))
        assertTrue(path.isParentFor(path))
        assertTrue(emptyIdentity.isParentFor(path))
        assertFalse(path.isParentFor(path.parentPath))
        assertFalse(NodeId("n2").path.isParentFor(path))
        assertTrue(emptyIdentity.isEmpty())
    }

    @Test
    fun pathRefusals() {
        // A node can only start a path, and a property or list index needs a non-empty path to
        // attach to.
        assertFailsWith<IllegalArgumentException> { NodeId("a").path.appendNode(NodeId("b")) }
        assertFailsWith<IllegalArgumentException> { emptyIdentity.appendProperty(PropertyPointer("A", "p")) }
        assertFailsWith<IllegalArgumentException> { emptyIdentity.appendListIndex(0) }
    }

    @Test
    fun time() {
        val now = CurrentDateTime.now()
        // `now()` has no sub-second part, so the millisecond value is a multiple of 1000 and still
        // within 5 seconds of the system clock.
        assertEquals(0, now.dateTimeAsLong % 1000)
        assertTrue(kotlin.math.abs(System.currentTimeMillis() - now.dateTimeAsLong) < 5_000)
        assertEquals(now.dateTimeAsLong, CurrentDateTime.parse(now.dateTimeAsString).dateTimeAsLong)
        assertFailsWith<NumberFormatException> { CurrentDateTime.parse("noon") }
        val moment = CurrentDateTime.create(1_700_000_000_123)
        // `CurrentDateTime` serializes as a bare JSON number of milliseconds.
        assertEquals("1700000000123", Json.encodeToString(CurrentDateTime.serializer(), moment))
        assertEquals(1_700_000_000_123, Json.decodeFromString(CurrentDateTime.serializer(), "1700000000123").dateTimeAsLong)
        assertEquals(1.700000000123E12, moment.dateTimeAsDouble)

        // The timer doesn't run until `start()`: the 250 ms slept before it don't count, and 250
        // ms after it exceed the 200 ms limit.
        val timer = Timer(200)
        Thread.sleep(250)
        assertFalse(timer.isFinished)
        timer.start()
        assertFalse(timer.isFinished)
        Thread.sleep(250)
        assertTrue(timer.isFinished)
    }
}
