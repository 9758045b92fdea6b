/*
 * Tests how flow settings are resolved from three layers: defaults, then user, then exact.
 * `FlowSettingsImpl` answers each group accessor (common, sample, canvas, dateTime, columns,
 * defined parameters) from the highest layer that set it, and falls back to defaults otherwise.
 * `FlowSettingsManager` holds one user layer shared by every flow, plus an exact layer per
 * `FlowId`. The builder functions copy an optional base and then apply a block. `ColumnsSettings`
 * merges per column name, and `DatasetSettingsManager` keeps per-item overrides over one default
 * instance.
 */
package ai.garrovio.types.graph.settings

import ai.garrovio.tools.config.GarrovioConfig
import ai.garrovio.types.datetime.CurrentDateTime
import ai.garrovio.types.graph.settings.dataset.DatasetSettings
import ai.garrovio.types.graph.settings.dataset.DatasetSettingsManager
import ai.garrovio.types.graph.settings.flow.CommonSettings
import ai.garrovio.types.graph.settings.flow.DefaultFlowSettings
import ai.garrovio.types.graph.settings.flow.FlowSettingsImpl
import ai.garrovio.types.graph.settings.flow.FlowSettingsManager
import ai.garrovio.types.graph.settings.flow.UserFlowSettings
import ai.garrovio.types.graph.settings.flow.commonSettings
import ai.garrovio.types.graph.settings.flow.exactFlowSettings
import ai.garrovio.types.graph.settings.flow.userFlowSettings
import ai.garrovio.types.identifiers.DriveItemId
import ai.garrovio.types.identifiers.FlowId
import ai.garrovio.types.identifiers.calculateHash
import kotlinx.serialization.json.Json
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals
import kotlin.test.assertNull
import kotlin.test.assertSame

class SettingsJobsTest {
    /**
     * The expected default is read from config, so these assertions follow any change to the
     * configured sample size.
     */
    private val defaultSize = GarrovioConfig.sampling.defaultSampleSize

    /**
     * This user layer sets the name, the schema and the sampling kind but not the size, so the
     * size must fall back to the default (see the `defaultSize` check below).
     */
    private val leads = userFlowSettings {
        commonSettings = commonSettings { flowName = "Leads"; systemSchema = "SYS" }
        sampleSettings = sampleSettings { samplingKind = SamplingKind.FirstRows }
    }

    /**
     * This sets only the sampling size, so layering it over `leads` shows that sample settings
     * combine field by field: the size comes from exact and the kind from user.
     */
    private val exact50 = exactFlowSettings { sampleSettings = sampleSettings { samplingSize = 50 } }

    @Test
    fun layeredFlowSettings() {
        val user = FlowSettingsImpl.empty.updateUserFlowSettings {
            commonSettings = leads.commonSettings
            sampleSettings = leads.sampleSettings
        }
        assertEquals("Leads", user.common().flowName)
        assertEquals("SYS", user.getSystemSchema())
        assertEquals(SamplingKind.FirstRows, user.sample().samplingKind)
        assertEquals(defaultSize, user.sample().samplingSize)
        // Canvas and date-time were never set in any layer, so they come from the defaults.
        assertEquals(NodesView.default, user.canvas().nodesView)
        assertEquals("UTC", user.dateTime().timeZone)

        val exact = user.withExactFlowSettings(exact50)
        assertEquals(50, exact.sample().samplingSize)
        assertEquals(SamplingKind.FirstRows, exact.sample().samplingKind)
        assertEquals("Leads", exact.common().flowName)

        // `withUserFlowSettings` replaces the whole user layer. Replacing `commonSettings` with a
        // fresh `CommonSettings("Deals")` also drops `"SYS"`, because the group is swapped as a
        // unit, not merged.
        val renamed = exact.withUserFlowSettings(userFlowSettings(leads) { commonSettings = CommonSettings("Deals") })
        assertEquals("Deals", renamed.common().flowName)
        assertEquals("", renamed.getSystemSchema())

        // `updateUserFlowSettings` edits the existing user layer in place: the `leads` name
        // survives and the exact layer is kept.
        val updated = exact.updateUserFlowSettings { canvasSettings = canvasSettings { nodesView = NodesView.HideAllNames } }
        assertEquals(NodesView.HideAllNames, updated.canvas().nodesView)
        assertEquals("Leads", updated.common().flowName)
    }

    @Test
    fun whichLayerWinsForEachGroup() {
        val defaults = DefaultFlowSettings(
            columnsSettings = columnsSettings("a") { width = 90 },
            definedParametersSettings = DefinedParametersSettings("{\"d\":1}"),
        )
        val user = userFlowSettings {
            commonSettings = CommonSettings(flowDescription = "user")
            canvasSettings = CanvasSettings(NodesView.ShowAllNames)
            dateTimeSettings = dateTimeSettings { timeZone = "Europe/Paris" }
            columnsSettings = columnsSettings("a") { width = 120 }
            definedParametersSettings = DefinedParametersSettings("{\"u\":1}")
        }
        val exact = exactFlowSettings {
            commonSettings = CommonSettings(flowDescription = "exact")
            dateTimeSettings = dateTimeSettings { timeZone = "Asia/Tokyo" }
            columnsSettings = columnsSettings("a") { width = 150 }
        }
        // For each group the answer comes from the highest layer that set it. Common, dateTime and
        // columns come from exact. Canvas and defined parameters come from user. Sample comes only
        // from defaults.
        val layered = FlowSettingsImpl(defaults, user, exact)
        assertEquals("exact", layered.common().flowDescription)
        assertEquals(NodesView.ShowAllNames, layered.canvas().nodesView)
        assertEquals("Asia/Tokyo", layered.dateTime().timeZone)
        assertEquals(150, layered.columns().getColumnSettings("a").width)
        assertEquals("{\"u\":1}", layered.definedParametersInternal().serializedParameters)
        assertEquals(defaults.sampleSettings, layered.sample())
        // With fewer layers the columns fall back one step at a time: 150 with exact, 120 with
        // user only, 90 with defaults only.
        assertEquals(120, FlowSettingsImpl(defaults, user).columns().getColumnSettings("a").width)
        assertEquals(90, FlowSettingsImpl(defaults).columns().getColumnSettings("a").width)
    }

    @Test
    fun hashFollowsTheSettingsAndSurvivesJson() {
        // The cast is needed because `copy()` and `serializer()` belong to the data class, not to
        // the interface the `with*` methods return.
        val settings = FlowSettingsImpl.empty.withUserFlowSettings(leads).withExactFlowSettings(exact50) as FlowSettingsImpl
        val hash = calculateHash { appendHash(settings) }
        assertEquals(hash, calculateHash { appendHash(settings.copy()) })
        // Swapping in an empty exact layer changes the hash, so the exact layer's contents feed
        // the hash and not only the merged result.
        assertNotEquals(hash, calculateHash { appendHash(settings.withExactFlowSettings(exactFlowSettings {})) })

        // A JSON round trip must give back an equal object with the same hash, and the exact
        // layer's size 50 must still win afterwards.
        val back = Json.decodeFromString(FlowSettingsImpl.serializer(), Json.encodeToString(FlowSettingsImpl.serializer(), settings))
        assertEquals(settings, back)
        assertEquals(hash, calculateHash { appendHash(back) })
        assertEquals(50, back.sample().samplingSize)
    }

    @Test
    fun settingsManager() {
        // Each `FlowId` gets its own exact layer, while `flowSettings()` with no id ignores every
        // exact layer.
        val manager = FlowSettingsManager(DefaultFlowSettings.empty, UserFlowSettings.empty)
        assertEquals(50, manager.withExactFlowSettings(FlowId(1), exact50).sample().samplingSize)
        // Called without settings, this reads back the layer stored for flow 1 by the previous
        // call. An id with nothing stored (flow 2) gets no exact layer.
        assertEquals(50, manager.withExactFlowSettings(FlowId(1)).sample().samplingSize)
        assertEquals(defaultSize, manager.withExactFlowSettings(FlowId(2)).sample().samplingSize)
        assertEquals(defaultSize, manager.flowSettings().sample().samplingSize)
        // This resets flow 1's exact layer, so the size returns to the default.
        manager.newExactFlowSettings(FlowId(1))
        assertEquals(defaultSize, manager.withExactFlowSettings(FlowId(1)).sample().samplingSize)

        // The user layer is shared: updating it shows in both the returned result and later
        // `flowSettings()` calls, while flow 3's exact name stays private to flow 3.
        assertEquals("Leads", manager.updateUserFlowSettings(leads).common().flowName)
        assertEquals("Leads", manager.flowSettings().common().flowName)
        manager.withExactFlowSettings(FlowId(3), exactFlowSettings { commonSettings = CommonSettings("Exact") })
        assertEquals("Exact", manager.withExactFlowSettings(FlowId(3)).common().flowName)
        assertEquals("Leads", manager.flowSettings().common().flowName)
    }

    @Test
    fun buildersKeepTheirBase() {
        // A builder given a base copies every field of it and then applies the block. Without a
        // base it starts from the constructor defaults, as the next assertion shows.
        val common = commonSettings(CommonSettings("A", "desc", "S", true)) { flowName = "B" }
        assertEquals(CommonSettings("B", "desc", "S", true), common)
        assertEquals(CommonSettings(flowName = "C"), commonSettings { flowName = "C" })

        val exact = exactFlowSettings(exact50) { commonSettings = common }
        assertEquals(50, exact.sampleSettings.samplingSize)
        assertEquals(common, exact.commonSettings)
        assertEquals("SYS", userFlowSettings(leads) { }.commonSettings.systemSchema)

        // The seed in the base survives, and only the size is changed. `samplingSizeOrDefault`
        // turns an unset size into the configured default.
        val sample = sampleSettings(SampleSettings(SamplingKind.Random, 10, samplingSeed = 7)) { samplingSize = 20 }
        assertEquals(SampleSettings(SamplingKind.Random, 20, samplingSeed = 7), sample)
        assertEquals(defaultSize, SampleSettings.empty.samplingSizeOrDefault)
        assertEquals(20, sample.samplingSizeOrDefault)

        assertEquals(CanvasSettings(NodesView.HideAllNames), canvasSettings { nodesView = NodesView.HideAllNames })
        // Each `NodesView` entry must have a distinct `humanName`.
        assertEquals(NodesView.entries.size, NodesView.entries.map { it.humanName }.toSet().size)
        assertEquals(CanvasSettings(NodesView.ShowAllNames), canvasSettings(CanvasSettings(NodesView.ShowAllNames)) { })
        // Fields the block doesn't touch stay null here, not defaulted, so the layering can tell
        // an unset group from a set one.
        assertNull(canvasSettings { }.nodesView)

        val clock = { CurrentDateTime.create(1) }
        val dateTime = dateTimeSettings(DateTimeSettings("UTC", clock)) { timeZone = "Europe/Paris" }
        assertEquals("Europe/Paris", dateTime.timeZone)
        // The clock function passes through the builder as the same instance.
        assertSame(clock, dateTime.now)
        assertNull(dateTimeSettings { }.timeZone)

        // `columnsSettings` edits one named column of the base and keeps the others as they are.
        val columns = columnsSettings("c1", ColumnsSettings.empty.updateColumnWidth("c2", 60)) { width = 300 }
        assertEquals(300, columns.getColumnSettings("c1").width)
        assertEquals(60, columns.getColumnSettings("c2").width)
        // The block sees that column's current width: 300 − 100 = 200.
        assertEquals(200, columnsSettings("c1", columns) { width -= 100 }.getColumnSettings("c1").width)
    }

    @Test
    fun columnWidths() {
        val columns = ColumnsSettings.empty.updateColumnWidth("a", 50).updateColumnWidth("b", 70)
        assertEquals(ColumnSettings("a", 50), columns.getColumnSettings("a"))
        // An unknown name gets a `ColumnSettings` with that name and `DEFAULT_COLUMN_WIDTH`, not
        // null.
        assertEquals(ColumnSettings("z", DEFAULT_COLUMN_WIDTH), columns.getColumnSettings("z"))
        assertEquals(ColumnSettings("a", 55), columns.updateColumnWidth("a", 55).getColumnSettings("a"))

        // The argument wins where names overlap (b: 70 → 99), and new names are added (c), giving
        // 50, 99, 10.
        val merged = columns.merge(ColumnsSettings.empty.updateColumnWidth("b", 99).updateColumnWidth("c", 10))
        assertEquals(listOf(50, 99, 10), listOf("a", "b", "c").map { merged.getColumnSettings(it).width })
        // When the argument adds nothing new, whether empty or equal in content, `merge` returns
        // the receiver itself.
        assertSame(columns, columns.merge(ColumnsSettings.empty))
        assertSame(columns, columns.merge(columns.copy()))
        assertEquals(columns, ColumnsSettings.empty.merge(columns))
    }

    @Test
    fun datasets() {
        // A fresh `DatasetSettings` samples the first rows, using the configured size and a memory
        // limit of 1024 × 1024.
        val settings = DatasetSettings()
        assertEquals(SamplingKind.FirstRows, settings.sampleSettings.samplingKind)
        assertEquals(defaultSize, settings.sampleSettings.samplingSize)
        assertEquals(1024 * 1024, settings.sampleSettings.samplingMemoryLimit)
        assertSame(DatasetSettings.emptyDatasetSettings, DatasetSettings.emptyDatasetSettings)

        val manager = DatasetSettingsManager()
        val item = DriveItemId(4)
        // Items with no override get back the manager's one shared default instance. `setSettings`
        // stores the given object itself, only for that item, and `deleteSettings` returns the
        // item to the default.
        assertSame(manager.defaultSampleSettings, manager.getSettings(item))
        val own = DatasetSettings(sampleSettings = SampleSettings(samplingSize = 5))
        manager.setSettings(item, own)
        assertSame(own, manager.getSettings(item))
        assertSame(manager.defaultSampleSettings, manager.getSettings(DriveItemId(5)))
        manager.deleteSettings(item)
        assertSame(manager.defaultSampleSettings, manager.getSettings(item))
    }
}
