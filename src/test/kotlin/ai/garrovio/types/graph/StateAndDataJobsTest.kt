/*
 * Checks the graph state and data-source types by building values, stepping them through
 * transitions and round-tripping them through Json and CBOR. Node states move stale, fetching, ok,
 * stale, error, and each step checks which fetch id survives. Job-run and batch-progress states
 * are checked for finished and in-progress classification. Data-source properties are checked for
 * kind-preserving encoding, lenient decoding, path replacement and equality that ignores file
 * size. Selections, onboarding defaults and update modes come last, and the fixtures node, h1, h2
 * and csv are shared, read-only values.
 */
package ai.garrovio.types.graph

import ai.garrovio.types.api.exceptions.AppErrorDetails
import ai.garrovio.types.api.exceptions.CommonAppException
import ai.garrovio.types.api.external.AllAtOnce
import ai.garrovio.types.api.external.NeverRuns
import ai.garrovio.types.api.external.NextSeveralRows
import ai.garrovio.types.api.external.PreviewRows
import ai.garrovio.types.api.external.SelectedRow
import ai.garrovio.types.api.external.UpdateMode
import ai.garrovio.types.api.flows.BatchTaskProgressState
import ai.garrovio.types.api.flows.BatchTaskProgressStatus
import ai.garrovio.types.api.sources.AutoOrUserProperty
import ai.garrovio.types.api.sources.CsvDataSourceProperties
import ai.garrovio.types.api.sources.DataSourceSchema
import ai.garrovio.types.api.sources.DataSourceType
import ai.garrovio.types.api.sources.EmptyDataSourceProperties
import ai.garrovio.types.api.sources.UnknownDataSourceProperties
import ai.garrovio.types.api.sources.XlsDataSourceProperties
import ai.garrovio.types.api.sources.toString
import ai.garrovio.types.api.sources.withString
import ai.garrovio.types.graph.run.api.JobRunProgressStateInfo
import ai.garrovio.types.graph.run.api.JobRunState
import ai.garrovio.types.graph.run.api.JobRunStatesCanBeCaptured
import ai.garrovio.types.graph.run.api.JobRunStatesFinished
import ai.garrovio.types.graph.run.api.JobRunStatesInProgress
import ai.garrovio.types.graph.run.api.isFinished
import ai.garrovio.types.graph.tableData.FetchId
import ai.garrovio.types.identifiers.DataSourceId
import ai.garrovio.types.identifiers.HashId
import ai.garrovio.types.identifiers.NodeId
import ai.garrovio.types.onboarding.NodeOnboarding
import ai.garrovio.types.onboarding.Tooltip
import ai.garrovio.types.selection.CellSelection
import ai.garrovio.types.selection.NodesSelection
import ai.garrovio.types.selection.RangeSelection
import ai.garrovio.types.selection.RangesSelection
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.cbor.Cbor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertIs
import kotlin.test.assertNull
import kotlin.test.assertSame
import kotlin.test.assertTrue

/**
 * The opt-in is needed for the Cbor format used in the round trips.
 */
@OptIn(ExperimentalSerializationApi::class)
class StateAndDataJobsTest {
    private val node = NodeId("n1")
    /**
     * h1 and h2 differ, so setStale can be exercised both with the same hash and with a changed
     * hash.
     */
    private val h1 = HashId("h1")
    private val h2 = HashId("h2")

    @Test
    fun nodeStates() {
        val stale = NodeState.staleState(node, h1)
        val fetching = stale.setFetching(h1, "120")
        // FetchId.fromInt(7) must equal FetchId("7"), so the int form becomes its decimal string.
        val ok = fetching.setOk(h1, FetchId.fromInt(7), isSample = true)
        assertEquals(FetchId("7"), ok.effectiveFetchId)
        assertTrue(ok.isFiniteState())
        // Going stale keeps fetch id 7 as both lastOkFetchId and effectiveFetchId, so readers
        // still have the last good data while the state is no longer finite.
        val staleAgain = ok.setStale(h2)
        assertEquals(FetchId("7"), staleAgain.lastOkFetchId)
        assertEquals(FetchId("7"), staleAgain.effectiveFetchId)
        assertFalse(staleAgain.isFiniteState())
        // The same hash with force returns the very same instance, while a different hash with
        // force yields a new state whose force flag is set.
        assertSame(staleAgain, staleAgain.setStale(h2, force = true))
        assertTrue(staleAgain.setStale(h1, force = true).force)
        // The error state keeps effective fetch id 7 but has no current fetch id. A Warn kind does
        // not highlight, unlike the UnlinkedNode kind checked below.
        val error = staleAgain.setError(h2, "boom", ErrorNodeStateKind.Warn, "trace")
        assertEquals(FetchId("7"), error.effectiveFetchId)
        assertNull(error.currentFetchId)
        assertFalse(error.highlightError)
        assertTrue(error.isFiniteState())
        // Versions grow with each transition, giving the strict order stale < fetching < ok.
        assertTrue(stale.version < fetching.version && fetching.version < ok.version)
        // A fetching state that comes straight from stale has no ok fetch to fall back on, so its
        // effective id is null.
        assertNull(fetching.effectiveFetchId)
        assertEquals(NodeDataStatus.Fetching, NodeState.fetchingState(node, h1).currentStatus)
        val fresh = NodeState.errorState(node, h1, "bad", ErrorNodeStateKind.UnlinkedNode)
        assertNull(fresh.lastOkFetchId)
        assertTrue(fresh.highlightError)

        // The JSON carries a type field naming the concrete state class, and decoding restores an
        // equal error state and, for ok, the OkNodeState subtype.
        val json = Json.encodeToString(NodeState.serializer(), error)
        assertEquals("ErrorNodeState", Json.parseToJsonElement(json).jsonObject.getValue("type").jsonPrimitive.content)
        val back = Json.decodeFromString(NodeState.serializer(), json)
        assertEquals(error, back)
        assertEquals(NodeDataStatus.Error, back.currentStatus)
        assertIs<OkNodeState>(Json.decodeFromString(NodeState.serializer(), Json.encodeToString(NodeState.serializer(), ok)))
    }

    @Test
    fun jobRuns() {
        assertTrue(JobRunState.FinishedOkWithWarnings.isFinished())
        assertFalse(JobRunState.FinishedOkWithWarnings.isInProgress())
        assertTrue(JobRunState.ExecuteExternalCalls.isInProgress())
        // Deferred is neither finished nor in progress, yet it can be captured. The finished and
        // in-progress sets together must cover every other entry, so a new JobRunState that is not
        // added to one of them breaks this equality.
        assertFalse(JobRunState.Deferred.isFinished() || JobRunState.Deferred.isInProgress())
        assertTrue(JobRunState.Deferred in JobRunStatesCanBeCaptured && JobRunState.Abandoned.isFinished())
        assertEquals(JobRunState.entries.toSet() - JobRunState.Deferred, JobRunStatesFinished + JobRunStatesInProgress)
        // progress(3, 4, 10) builds an unfinished batch state, and with Running the info counts as
        // in progress. The whole info must stay equal after a Json round trip.
        val info = JobRunProgressStateInfo(JobRunState.Running, BatchTaskProgressState.progress(3, 4, 10), "Join")
        assertTrue(info.isInProgress() && !info.isFinished())
        assertEquals(info, Json.decodeFromString(JobRunProgressStateInfo.serializer(), Json.encodeToString(JobRunProgressStateInfo.serializer(), info)))
    }

    @Test
    fun batchProgress() {
        // start reports STARTED and progress is not finished. finish(10, 9) is finished, its total
        // is the 9 passed as second argument, and it has no pending index.
        assertEquals(BatchTaskProgressStatus.STARTED, BatchTaskProgressState.start(0, 0, 10).status)
        assertFalse(BatchTaskProgressState.progress(3, 4, 10).finished)
        val done = BatchTaskProgressState.finish(10, 9)
        assertTrue(done.finished)
        assertEquals(9, done.total)
        assertNull(done.pendingIndex)
        val details = AppErrorDetails.create(CommonAppException("x", 8000001, 8000000))
        // error() is finished and REJECTED when no status is given, but an explicit PENDING status
        // leaves it unfinished, so finished follows the status rather than the presence of error
        // details.
        val failed = BatchTaskProgressState.error(details, processed = 4)
        assertTrue(failed.finished)
        assertEquals(BatchTaskProgressStatus.REJECTED, failed.status)
        assertFalse(BatchTaskProgressState.error(details, status = BatchTaskProgressStatus.PENDING).finished)
    }

    /**
     * Fixture with a user-set separator and escape, and a quote property in auto mode whose auto
     * value is a double quote and whose user value is a single quote.
     */
    private val csv = CsvDataSourceProperties(
        path = "/data/leads.csv", separatorChar = AutoOrUserProperty.user(";"), headerRow = true,
        quoteChar = AutoOrUserProperty(true, "\"", "'"), escapeChar = AutoOrUserProperty.user("\\"),
        charset = AutoOrUserProperty.userDefaultEncoding, maxColumns = 20, maxCharsPerColumn = 4096)

    @Test
    fun dataSourcesInJson() {
        val sources = listOf(csv, XlsDataSourceProperties("/data/book.xlsx", headerRow = true, workSheetIndex = 2),
            UnknownDataSourceProperties("/data/x.bin"), EmptyDataSourceProperties())
        // Each properties kind is wrapped in a DataSourceSchema and must come back equal with the
        // same dataSourceType, so the concrete kind survives the round trip.
        sources.forEach { properties ->
            val schema = DataSourceSchema(properties, DataSourceId("9"), "Leads")
            val back = Json.decodeFromString(DataSourceSchema.serializer(), Json.encodeToString(DataSourceSchema.serializer(), schema))
            assertEquals(schema, back)
            assertEquals(properties.dataSourceType, back.properties.dataSourceType)
        }
        val csvJson = Json.encodeToString(CsvDataSourceProperties.serializer(), csv)
        // An AutoOrUserProperty is written as an object with isAuto, autoValue and userValue.
        assertEquals("""{"isAuto":true,"autoValue":"\"","userValue":"'"}""",
            Json.parseToJsonElement(csvJson).jsonObject.getValue("quoteChar").toString())
        assertEquals(csv, Cbor.decodeFromByteArray(CsvDataSourceProperties.serializer(), Cbor.encodeToByteArray(CsvDataSourceProperties.serializer(), csv)))

        // Decoding also accepts a plain string: ";" becomes a user-mode property with ";" as both
        // auto and user value. The absent lineSeparatorChar falls back to autoDefaultNewLine.
        val bare = Json.decodeFromString(CsvDataSourceProperties.serializer(), """{"path":"p","separatorChar":";","headerRow":false,
            "quoteChar":"\"","escapeChar":"\\","charset":"UTF-8","maxColumns":1,"maxCharsPerColumn":2}""")
        assertEquals(AutoOrUserProperty(false, ";", ";"), bare.separatorChar)
        assertEquals(";", bare.separatorChar.value)
        assertEquals(AutoOrUserProperty.autoDefaultNewLine, bare.lineSeparatorChar)
    }

    @Test
    fun dataSourceRules() {
        // Decodes unknown properties that have only a path and a type name. "xls" maps to XLSX,
        // "csv" to CSV and a blank name to EMPTY, while an unrecognised name throws
        // IllegalArgumentException.
        fun unknownWithType(name: String) =
            Json.decodeFromString(UnknownDataSourceProperties.serializer(), """{"path":"p","dataSourceType":"$name"}""").dataSourceType
        assertEquals(DataSourceType.XLSX, unknownWithType("xls"))
        assertEquals(DataSourceType.CSV, unknownWithType("csv"))
        assertEquals(DataSourceType.EMPTY, unknownWithType(" "))
        assertFailsWith<IllegalArgumentException> { unknownWithType("parquet") }

        // An empty path makes the properties empty; a non-empty path only replaces the path.
        assertTrue(csv.withPath("").isEmpty())
        assertEquals("/new.csv", csv.withPath("/new.csv").path)
        assertEquals("/new.bin", UnknownDataSourceProperties("/old.bin").withPath("/new.bin").path)
        assertTrue(UnknownDataSourceProperties("/old.bin").withPath("").isEmpty())
        // fileSize is left out of equality and hashing, so copies that differ only in it collapse
        // to one set element. For empty properties headerRow is ignored as well.
        assertEquals(csv, csv.copy(fileSize = "10 KB"))
        assertEquals(1, setOf(csv, csv.copy(fileSize = "10 KB")).size)
        assertEquals(1, setOf(UnknownDataSourceProperties("/x", fileSize = "1"), UnknownDataSourceProperties("/x", fileSize = "2")).size)
        assertEquals(1, setOf(EmptyDataSourceProperties(), EmptyDataSourceProperties(headerRow = true, fileSize = "3")).size)
        // XLS properties are not empty even with headerRow false and sheet index 0.
        assertFalse(XlsDataSourceProperties("b.xlsx", headerRow = false, workSheetIndex = 0).isEmpty())
        val empty = EmptyDataSourceProperties.emptyDataSourceProperties
        assertTrue(empty.isEmpty())
        // withPath on the shared empty instance ignores the path and returns that same instance.
        assertSame(empty, empty.withPath("/ignored"))

        // withString("|") switches the auto separator to user mode with user value "|" and keeps
        // the auto value ",". withString("") returns to auto mode but keeps "|" as the user value;
        // then the toString extension gives "" and value gives ",".
        val auto = AutoOrUserProperty.autoDefaultSeparator
        val typed = auto.withString("|")
        assertEquals(AutoOrUserProperty(false, ",", "|"), typed)
        assertEquals("|", typed.toString)
        assertEquals(AutoOrUserProperty(true, ",", "|"), typed.withString(""))
        assertEquals("", typed.withString("").toString)
        assertEquals(",", typed.withIsAuto(true).value)
    }

    @Test
    fun selections() {
        // RangeSelection(1, 3, 2, 4) yields the 2 by 2 block from cell (1, 3) to cell (2, 4), with
        // both ends included.
        assertEquals(setOf(CellSelection(1, 3), CellSelection(1, 4), CellSelection(2, 3), CellSelection(2, 4)),
            RangeSelection(1, 3, 2, 4).selectedCells())
        // The second range overlaps the first only in cell (2, 4), so 4 + 4 cells give 7 distinct
        // cells.
        val ranges = RangesSelection.createRangesSelection(arrayOf(RangeSelection(1, 3, 2, 4), RangeSelection(2, 4, 3, 5)))
        assertEquals(7, ranges.allSelectedCells.size)
        val lines = RangesSelection.emptyRangesSelection.add(RangeSelection.createOneColumnRange(2))
            .addAll(arrayOf(RangeSelection.createOneColumnRange(2), RangeSelection.createOneRowRange(5), RangeSelection(0, 4, null, 6)))
        // Columns come out ascending as 2, 4, 5, 6: 2 appears once although it was added twice,
        // and 4 to 6 come from the range with a null third bound. Only the one-row range adds a
        // row, and last is the range added most recently.
        assertContentEquals(arrayOf(2, 4, 5, 6), lines.allSelectedColumns)
        assertContentEquals(arrayOf(5), lines.allSelectedRows)
        assertEquals(RangeSelection(0, 4, null, 6), lines.last)
        // A set holding only a one-row range counts as one row selected; lines mixes kinds, so it
        // is not one column.
        assertTrue(RangesSelection.createRangesSelection(setOf(RangeSelection.createOneRowRange(5))).isOneRowSelected())
        assertFalse(lines.isOneColumnSelected())
        assertTrue(RangeSelection.emptyRangeSelection.isEmpty())

        val single = NodesSelection.createNodesSelection(arrayOf(node), RangesSelection.emptyRangesSelection, "")
        assertEquals(node, single.getNodeId())
        // Selecting row 5 on a single-node selection sets topRow to 5 and leaves leftColumn null,
        // and reset gives back a selection of just that node.
        val selected = single.setNodeSelection(RangesSelection.createRangesSelection(setOf(RangeSelection.createOneRowRange(5))), "t")
        assertEquals(5, selected.topRow)
        assertNull(selected.leftColumn)
        assertEquals(NodesSelection(setOf(node)), selected.resetNodeSelection())
        // isEqual matches on node ids only: neither the repeated node nor the row range in
        // selected prevents a match.
        assertTrue(selected.isEqual(arrayOf(node, node)))

        val several = NodesSelection(setOf(node, NodeId("n2")))
        assertTrue(several.isMultiple())
        // With two nodes, every single-node operation throws UnsupportedOperationException.
        // getFirstNodeId returns the first node, and on an empty selection it throws
        // NoSuchElementException.
        assertFailsWith<UnsupportedOperationException> { several.getNodeId() }
        assertFailsWith<UnsupportedOperationException> { several.setNodeSelection(RangesSelection.emptyRangesSelection, "") }
        assertFailsWith<UnsupportedOperationException> { several.resetNodeSelection() }
        assertEquals(node, several.getFirstNodeId())
        assertFailsWith<NoSuchElementException> { NodesSelection.emptyNodesSelection.getFirstNodeId() }
    }

    @Test
    fun onboardingAndUpdateModes() {
        assertTrue(Tooltip.DEFAULT.hasNoTip())
        // A tooltip whose second argument is blank counts as having no tip, just like the default
        // tooltip.
        assertTrue(Tooltip.create("p", "  ", "l").hasNoTip())
        assertFalse(Tooltip.create("p", "Pick a column", "l").hasNoTip())
        // The default onboarding is named DEFAULT, has version v0 and has no tooltips in its
        // property grid.
        assertEquals("v0", NodeOnboarding.DEFAULT.version)
        assertEquals("DEFAULT", NodeOnboarding.DEFAULT.name)
        assertEquals(0, NodeOnboarding.DEFAULT.propertyGrid.tooltipsJs.size)

        // Every UpdateMode kind, including a negative SelectedRow index, must round-trip. The
        // encoded form carries the fully qualified class name as type next to the mode's own
        // fields.
        val modes = listOf<UpdateMode>(AllAtOnce, NeverRuns, NextSeveralRows(5), PreviewRows(3), SelectedRow(-1))
        modes.forEach { mode ->
            assertEquals(mode, Json.decodeFromString(UpdateMode.serializer(), Json.encodeToString(UpdateMode.serializer(), mode)))
        }
        assertEquals("""{"type":"ai.garrovio.types.api.external.NextSeveralRows","rowsAmount":5}""",
            Json.encodeToString(UpdateMode.serializer(), NextSeveralRows(5)))
    }
}
