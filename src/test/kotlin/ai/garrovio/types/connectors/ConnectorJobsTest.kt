/*
 * Exercises connector metadata and external ELT settings. ConnectorMeta is built from a URL, port
 * and a JSON string of list-valued params, and the tests check how host, database and schema are
 * derived from it. They also cover how two connectors are compared, how JDBC URLs are assembled,
 * and how ELT status flags move between states. The ELTConnectorSettings tests are mutable and
 * order-sensitive: edits are measured against the snapshot taken by setupOriginal, and schemasDiff
 * returns only what changed since then.
 */
package ai.garrovio.types.connectors

import ai.garrovio.types.api.auth.Permissions
import ai.garrovio.types.connectors.external.elt.ELTConnectorSchemaConfig
import ai.garrovio.types.connectors.external.elt.ELTConnectorSchemasConfig
import ai.garrovio.types.connectors.external.elt.ELTConnectorSettings
import ai.garrovio.types.connectors.external.elt.ELTTableColumnConfig
import ai.garrovio.types.connectors.external.elt.ELTTableConfig
import ai.garrovio.types.identifiers.ConnectorId
import kotlinx.serialization.SerializationException
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue

class ConnectorJobsTest {
    /**
     * Fixture with a scheme and trailing slash in the URL and no id; params arrive as JSON lists.
     */
    private val sales = ConnectorMeta.createConnectorMeta(
        "Sales", ConnectorType.Postgres, "ann", "secret-pw", "https://db.example.com/", 5432, """{"db":["sales"]}""")

    /**
     * Snowflake fixture with five single-valued params and id 12.
     */
    private val warehouse = ConnectorMeta.createConnectorMeta(
        "Warehouse", ConnectorType.Snowflake, "svc", "pw", "http://acct.snowflakecomputing.com", 443,
        """{"db":["DW"],"warehouse":["WH"],"schema":["PUBLIC"],"role":["R"],"authenticator":["snowflake"]}""",
        ConnectorId("12"))

    @Test
    fun connectorMetadata() {
        // The scheme and trailing slash are stripped from the host, and the connection string
        // joins host and port.
        assertEquals("db.example.com", sales.host)
        assertEquals("db.example.com:5432", sales.connectionString)
        // A connector created without an id gets ConnectorId.new.
        assertEquals(ConnectorId.new, sales.connectorId)
        assertEquals(ConnectorSourceType.Postgres, sales.sourceType)
        assertEquals("sales", sales.dbName)
        assertEquals("sales", sales.databaseName)
        assertNull(sales.schemaName)
        assertEquals("WH", warehouse.getSingleValue("warehouse"))
        // An empty value list yields null rather than failing.
        assertNull(warehouse.copy(params = mapOf("warehouse" to emptyList())).getSingleValue("warehouse"))
        // Params that are not valid JSON throw SerializationException at creation.
        assertFailsWith<SerializationException> {
            ConnectorMeta.createConnectorMeta("Bad", ConnectorType.Postgres, "u", "p", "h", 1, "{db:")
        }

        // Without the system-schema param, and also when it is blank, the pair is a null catalog
        // with the default schema.
        assertEquals(null to ConnectorMeta.DEFAULT_SYSTEM_SCHEMA, sales.systemSchema())
        assertEquals(null to ConnectorMeta.DEFAULT_SYSTEM_SCHEMA, sales.withUpdatedSingleParam("schema_for_system_tables", " ").systemSchema())
        // With both params set, the pair is catalog to schema.
        assertEquals("CAT" to "SYS", warehouse.withUpdatedSingleParam("schema_for_system_tables", "SYS")
            .withUpdatedSingleParam("catalog_for_system_tables", "CAT").systemSchema())

        // The receiver keeps its id and source type but takes the other's type. The params hold
        // the existing db entry plus the incoming schema.
        val renamed = sales.updateByAnother(warehouse.copy(params = mapOf("schema" to listOf("s2"))))
        assertEquals(sales.connectorId, renamed.connectorId)
        assertEquals(ConnectorSourceType.Postgres, renamed.sourceType)
        assertEquals(ConnectorType.Snowflake, renamed.type)
        assertEquals(mapOf("db" to listOf("sales"), "schema" to listOf("s2")), renamed.params)

        assertEquals("12", warehouse.withId(12).connectorId.id)
        // toString masks the password, keeping its first three characters followed by ####.
        assertTrue(sales.toString().contains("password='sec####'"))
        assertFalse(sales.toString().contains("secret-pw"))
    }

    @Test
    fun connectorComparisonAndRefusals() {
        // Name, username case and password differ, yet the connection still matches; a different
        // db breaks it.
        val sameDb = sales.copy(name = "Other", username = "ANN", password = "x")
        assertTrue(sales.compareByConnection(sameDb))
        assertFalse(sales.compareByConnection(sameDb.withUpdatedSingleParam("db", "hr")))
        // Schema comparison ignores case.
        assertTrue(sales.withUpdatedSingleParam("schema", "Public").compareBySchema(sameDb.withUpdatedSingleParam("schema", "public")))
        assertFalse(sales.withUpdatedSingleParam("schema", "a").compareBySchema(sameDb.withUpdatedSingleParam("schema", "b")))
        // For an ExternalElt source the schema prefix is compared against the other's schema,
        // again ignoring case.
        val elt = sales.copy(sourceType = ConnectorSourceType.ExternalElt).withUpdatedSingleParam("eec_schema_prefix", "crm")
        assertTrue(elt.compareBySchema(sameDb.withUpdatedSingleParam("schema", "CRM")))
        // Once the ELT connector has its own schema, a different schema on the other side no
        // longer matches.
        assertFalse(elt.withUpdatedSingleParam("schema", "CRM").compareBySchema(sameDb.withUpdatedSingleParam("schema", "other")))

        assertEquals("crm", elt.externalELTSchemaName)
        // Reading the ELT schema name of a non-ELT connector throws, as do a missing database name
        // and the ELT connector id of a plain connector.
        assertFailsWith<IllegalArgumentException> { sales.externalELTSchemaName }
        assertFailsWith<IllegalArgumentException> { warehouse.copy(params = emptyMap()).databaseName }
        assertFailsWith<IllegalArgumentException> { sales.externalEltDelegate.getExternalEltConnectorId() }
    }

    @Test
    fun connectorTypes() {
        // Names match labels or lower-case keys, but "POSTGRES" matches neither and gives Empty.
        assertEquals(ConnectorType.Postgres, ConnectorType.fromString("PostgreSql"))
        assertEquals(ConnectorType.Postgres, ConnectorType.fromString("postgres"))
        assertEquals(ConnectorType.Snowflake, ConnectorType.fromString("Snowflake"))
        assertEquals(ConnectorType.LocalFile, ConnectorType.fromString("Local file"))
        assertEquals(ConnectorType.Empty, ConnectorType.fromString("POSTGRES"))
        // The internal embedded database and the drive connector count as embedded; an ordinary id
        // does not.
        assertTrue(ConnectorType.isEmbedded(ConnectorId.internalEmbeddedDb))
        assertTrue(ConnectorType.isEmbedded(ConnectorId.tabulaDriveConnectorId))
        assertFalse(ConnectorType.isEmbedded(ConnectorId("7")))
        assertEquals("Google BigQuery", ConnectorType.BigQuery.label)
        assertEquals("", ConnectorType.Unknown.label)
        // Snowflake requires a catalog; Postgres does not.
        assertTrue(warehouse.requiresCatalog())
        assertFalse(sales.requiresCatalog())
        assertEquals(ConnectorSourceType.TabulaDrive, connectorSourceTypeByConnectorType(ConnectorType.TabulaDrive))
        // Types without a dedicated source type map to Unknown.
        assertEquals(ConnectorSourceType.Unknown, connectorSourceTypeByConnectorType(ConnectorType.BigQuery))

        // Connection flags: the empty connection, the local file kind, which is also a file, the
        // drive dataset, also a file, and a database needing a catalog.
        assertTrue(Connection.empty.isEmpty)
        assertTrue(Connection.localFileConnection.isLocalFile && Connection.localFileConnection.isFile)
        assertTrue(Connection.tabulaDriveConnection.isDataset && Connection.tabulaDriveConnection.isFile)
        val db = Connection(ConnectorId("3"), ConnectorType.Snowflake)
        assertTrue(db.isDatabase && db.requiresCatalog())
        assertFalse(db.isFile || db.isEmpty)
    }

    @Test
    fun connectionUrls() {
        // Postgres URLs append the db param as the path. An explicit name overrides it, and with
        // no params the URL ends in a bare slash.
        assertEquals("jdbc:postgresql://db.example.com:5432/sales", sales.postgresDelegate.connectionUrl())
        assertEquals("jdbc:postgresql://db.example.com:5432/hr", sales.postgresDelegate.connectionUrl("hr"))
        assertEquals("jdbc:postgresql://db.example.com:5432/", sales.copy(params = emptyMap()).postgresDelegate.connectionUrl())
        // Snowflake URLs carry params as a query string in their stored order. Absent params are
        // left out, and with none there is no "?".
        assertEquals("jdbc:snowflake://acct.snowflakecomputing.com:443?db=DW&warehouse=WH&schema=PUBLIC&role=R&authenticator=snowflake",
            warehouse.snowflakeDelegate.connectionUrl())
        assertEquals("jdbc:snowflake://acct.snowflakecomputing.com:443?db=DW&role=R",
            warehouse.copy(params = mapOf("db" to listOf("DW"), "role" to listOf("R"))).snowflakeDelegate.connectionUrl())
        assertEquals("jdbc:snowflake://acct.snowflakecomputing.com:443", warehouse.copy(params = emptyMap()).snowflakeDelegate.connectionUrl())
    }

    @Test
    fun externalEltConnectors() {
        // Marking a connector as ELT destination is undone by setAsDatabaseDestination.
        val destination = warehouse.externalEltDelegate.setAsExternalELTDestination()
        assertTrue(destination.isExternalEltDestination())
        assertFalse(destination.externalEltDelegate.setAsDatabaseDestination().isExternalEltDestination())

        // The new ELT connector is named after the external id and uses the given schema. It is
        // owned by userId, keeps the destination's params such as warehouse, and stores the
        // authorization URL under eec_authorization_url.
        val elt = destination.externalEltDelegate.createExternalElt(
            "ext-1", "sf_sales", "salesforce", "https://auth.example/x", icon = "https://icons.example/sf.png", userId = "u5")
        assertEquals("https://icons.example/sf.png", elt.iconUrl)
        assertEquals("sf_sales", elt.externalELTSchemaName)
        assertEquals("sf_sales", elt.schemaName)
        assertFalse(elt.isExternalEltDestination())
        assertTrue(elt.isExternalEltConnector())
        assertEquals("ext-1", elt.name)
        assertEquals("ext-1", elt.externalEltDelegate.getExternalEltConnectorId())
        assertEquals(Permissions.create("u5"), elt.permissions)
        assertEquals("https://auth.example/x", elt.getSingleValue("eec_authorization_url"))
        assertEquals("WH", elt.getSingleValue("warehouse"))
        // A freshly created ELT connector is neither ready nor activated.
        assertFalse(elt.externalEltDelegate.isReady || elt.externalEltDelegate.isActivated)

        val active = elt.externalEltDelegate.activateELT()
        assertTrue(active.externalEltDelegate.isActivated)
        // Passing activated = false does not undo an earlier activation; ready is set.
        val ready = active.externalEltDelegate.setupELTStatus(activated = false, ready = true)
        assertTrue(ready.externalEltDelegate.isActivated && ready.externalEltDelegate.isReady)
        // Pausing keeps the ready and activated flags.
        val paused = ready.externalEltDelegate.setPaused()
        assertTrue(paused.externalEltDelegate.isPaused && paused.externalEltDelegate.isReady && paused.externalEltDelegate.isActivated)
        // Clearing readiness with pause false drops both ready and paused but keeps activated.
        val stopped = paused.externalEltDelegate.setStatusNotReadyAndPause(false)
        assertFalse(stopped.externalEltDelegate.isReady || stopped.externalEltDelegate.isPaused)
        assertTrue(stopped.externalEltDelegate.isActivated)

        // Copying an existing ELT connector under a new id and name keeps it activated.
        val copy = elt.externalEltDelegate.setupNewELTConnectorByExisting(ConnectorId("9"), "Copy")
        assertEquals(ConnectorId("9"), copy.connectorId)
        assertEquals("Copy", copy.name)
        assertTrue(copy.externalEltDelegate.isActivated)

        // The schema name is upper-cased for Snowflake but kept as given for Postgres.
        assertEquals("SALES", warehouse.externalEltDelegate.setSingleSchemaName("sales").schemaName)
        assertEquals("sales", sales.externalEltDelegate.setSingleSchemaName("sales").schemaName)
    }

    /**
     * Column named "c" with the two middle flags off; enabled and readOnly vary.
     */
    private fun column(enabled: Boolean, readOnly: Boolean = false) = ELTTableColumnConfig("c", enabled, false, false, readOnly)

    /**
     * The sales schema is disabled and holds four tables, one of them read-only. The hr schema is
     * enabled and read-only.
     */
    private fun settings() = ELTConnectorSettings(
        eltConnectorSchemasConfig = ELTConnectorSchemasConfig(mapOf(
            "sales" to ELTConnectorSchemaConfig("sales_dst", "sales", false, mapOf(
                "orders" to ELTTableConfig("orders", false, mapOf("id" to column(true), "total" to column(false))),
                "items" to ELTTableConfig("items", true, mapOf("sku" to column(true), "price" to column(true))),
                "locked" to ELTTableConfig("locked", true, mapOf("c" to column(true, readOnly = true)), readOnly = true),
                "quiet" to ELTTableConfig("quiet", true, mapOf("q" to column(true))),
            )),
            "hr" to ELTConnectorSchemaConfig("hr_dst", "hr", true, mapOf(
                "people" to ELTTableConfig("people", true, mapOf("name" to column(true)))), readOnly = true),
        )))

    @Test
    fun eltSettingsEditsAndDiff() {
        // Before setupOriginal there is no snapshot, so everything counts as changed and the diff
        // is the whole settings.
        val edited = settings()
        assertTrue(edited.isReady())
        assertTrue(edited.schemaChanged() && edited.connectorChanged() && edited.settingsChanged())
        assertEquals(edited, edited.schemasDiff())
        // Taking the snapshot makes every change check false.
        edited.setupOriginal()
        assertFalse(edited.schemaChanged() || edited.connectorChanged() || edited.settingsChanged())

        val schemas = edited.eltConnectorSchemasConfig.schemas
        val sales = schemas.getValue("sales")
        // Enables orders, turns sku off, tries to disable the read-only table and its column, and
        // toggles the read-only hr schema.
        sales.tables.getValue("orders").enable()
        sales.tables.getValue("items").columns.getValue("sku").toggle(null)
        sales.tables.getValue("locked").disable()
        sales.tables.getValue("locked").columns.getValue("c").disable()
        schemas.getValue("hr").toggle(null)
        assertTrue(edited.schemaChanged() && edited.settingsChanged())
        // Only schemas were edited, so connector-level settings are unchanged.
        assertFalse(edited.connectorChanged())

        val diff = edited.schemasDiff().eltConnectorSchemasConfig.schemas
        val salesDiff = diff.getValue("sales")
        assertEquals("sales", salesDiff.nameInDatabase)
        assertFalse(salesDiff.enabled)
        // Only tables that changed appear; the untouched quiet table is absent.
        assertEquals(setOf("orders", "items", "locked"), salesDiff.tables.keys)
        // Enabling a whole table puts all its columns in the diff, while a column toggle adds only
        // that column.
        assertEquals(setOf("id", "total"), salesDiff.tables.getValue("orders").columns.keys)
        assertEquals(setOf("sku"), salesDiff.tables.getValue("items").columns.keys)
        assertFalse(salesDiff.tables.getValue("items").columns.getValue("sku").enabled)
        // The read-only table stays enabled and contributes no columns.
        assertTrue(salesDiff.tables.getValue("locked").enabled)
        assertTrue(salesDiff.tables.getValue("locked").isEmpty())
        val hrDiff = diff.getValue("hr")
        // The read-only hr schema stays enabled in the diff, with no tables.
        assertTrue(hrDiff.enabled)
        assertTrue(hrDiff.tables.isEmpty())
    }

    @Test
    fun singleSchemaIsEnabledWhenATableIsAndNewEntriesAreDropped() {
        val edited = ELTConnectorSettings(eltConnectorSchemasConfig = ELTConnectorSchemasConfig(mapOf(
            "only" to ELTConnectorSchemaConfig("only", "only", false, mapOf(
                "t" to ELTTableConfig("t", false, mapOf("c" to column(true))))))))
        edited.setupOriginal()
        val table = edited.eltConnectorSchemasConfig.schemas.getValue("only").tables.getValue("t")
        // Toggling the only table on enables its schema in the diff, which was disabled before.
        table.toggle(true)
        val diff = edited.schemasDiff().eltConnectorSchemasConfig.schemas.getValue("only")
        assertTrue(diff.enabled)
        assertEquals(mapOf("c" to column(true)), diff.tables.getValue("t").columns)

        // A schema added after the snapshot is left out of the diff.
        val grown = edited.copy(eltConnectorSchemasConfig = ELTConnectorSchemasConfig(
            edited.eltConnectorSchemasConfig.schemas + ("new" to ELTConnectorSchemaConfig("n", "n", true, emptyMap()))))
        assertEquals(setOf("only"), grown.schemasDiff().eltConnectorSchemasConfig.schemas.keys)
    }

    @Test
    fun eltSyncSettings() {
        val settings = ELTConnectorSettings()
        // Empty settings are not ready, and neither are settings whose only schema has no tables.
        assertFalse(settings.isReady())
        assertFalse(ELTConnectorSettings(eltConnectorSchemasConfig = ELTConnectorSchemasConfig(
            mapOf("s" to ELTConnectorSchemaConfig("s", "s", true, emptyMap())))).isReady())
        settings.setupOriginal()
        // Sync time and interval are connector-level changes and do not touch schemas.
        settings.setupDailySyncTime("05:00")
        settings.setupSyncInterval(1440)
        assertEquals("05:00", settings.dailySyncTime)
        assertEquals(1440, settings.syncIntervalMinutes)
        assertTrue(settings.connectorChanged() && settings.settingsChanged())
        assertFalse(settings.schemaChanged())
        // "5:30" and an interval of 60 are refused with IllegalStateException, and the earlier
        // values stay in place.
        assertFailsWith<IllegalStateException> { settings.setupDailySyncTime("5:30") }
        assertFailsWith<IllegalStateException> { settings.setupSyncInterval(60) }
        assertEquals("05:00", settings.dailySyncTime)
        // There are 24 daily sync time choices.
        assertEquals(24, ELTConnectorSettings.fivetranDailySyncTimeSettings.size)
        assertEquals(settings, settings.deepCopy())
    }
}
