/*
 * Holds an ELT connector's daily sync time, sync interval, pause flag and schema selection, and
 * tracks edits against a stored snapshot of itself. Callers take the snapshot with setupOriginal
 * before editing. The setters check schedule values against fixed option lists. schemaChanged,
 * connectorChanged and settingsChanged compare the current state with the snapshot, and
 * schemasDiff builds a reduced copy holding only the schemas and tables that differ from it.
 */
package ai.garrovio.types.connectors.external.elt

import kotlinx.serialization.Serializable

@Serializable
data class ELTConnectorSettings(
  var dailySyncTime: String = DEFAULT_SYNC_TIME,
  var syncIntervalMinutes: Int = DEFAULT_SYNC_INTERVAL,
  val paused: Boolean = false,
  val eltConnectorSchemasConfig: ELTConnectorSchemasConfig = ELTConnectorSchemasConfig(),
  private var originalEltConnectorSettings: ELTConnectorSettings? = null,
) {

  companion object {
    const val DEFAULT_SYNC_TIME = "00:00"
    const val DEFAULT_SYNC_INTERVAL = 360
    /**
     * Produces "00:00" through "23:00", zero-padding hours below 10, so 5 becomes "05:00".
     */
    val fivetranDailySyncTimeSettings: List<String> by lazy { List(24) { if (it < 10) "0$it:00" else "$it:00" } }
    val fivetranSyncIntervalSettings: List<Int> by lazy { listOf(360, 480, 720, 1440) }
  }

  fun isReady(): Boolean = !eltConnectorSchemasConfig.isEmpty

  /**
   * A plain data-class copy is shallow, so each nested level of schemas, tables and columns is
   * rebuilt with copy and new maps to detach the snapshot from the live maps.
   */
  fun deepCopy(): ELTConnectorSettings = copy(
    eltConnectorSchemasConfig = eltConnectorSchemasConfig.copy(
      schemas = deepCopySchemas(),
    ),
  )

  private fun deepCopySchemas(): Map<String, ELTConnectorSchemaConfig> {
    return eltConnectorSchemasConfig.schemas.mapValues { (_, schemaConfig) ->
      schemaConfig.copy(tables = deepCopyTables(schemaConfig))
    }
  }

  private fun deepCopyTables(schemaConfig: ELTConnectorSchemaConfig): Map<String, ELTTableConfig> {
    return schemaConfig.tables.mapValues { (_, tableConfig) ->
      tableConfig.copy(
        columns = tableConfig.columns.mapValues { (_, columnConfig) -> columnConfig.copy() },
      )
    }
  }

  /**
   * With no snapshot this compares against null, so it reports a change.
   */
  fun schemaChanged(): Boolean = eltConnectorSchemasConfig != originalEltConnectorSettings?.eltConnectorSchemasConfig

  fun connectorChanged(): Boolean {
    // With no snapshot the null comparison makes this true, matching the other two flags, which
    // default to true.
    val dailySyncTimeChange =
      dailySyncTime != originalEltConnectorSettings?.dailySyncTime
    val syncIntervalChanged =
      originalEltConnectorSettings?.let { syncIntervalMinutes != it.syncIntervalMinutes } ?: true
    val pausedChanged =
      originalEltConnectorSettings?.let { paused != it.paused } ?: true
    return dailySyncTimeChange || syncIntervalChanged || pausedChanged
  }

  fun schemasDiff(): ELTConnectorSettings {
    // Without a snapshot there is nothing to diff against, so the full current settings are
    // returned.
    val originalSettings = this.originalEltConnectorSettings ?: return this
    val currentSchemas = eltConnectorSchemasConfig.schemas
    val originalSchemas = originalSettings.eltConnectorSchemasConfig.schemas

    // Keeps only schemas that differ from the snapshot. Schemas absent from the snapshot are
    // dropped in the next step rather than included.
    val diff = currentSchemas.filter { (name, schema) ->
      originalSchemas[name] != schema
    }.mapNotNull { (schemaName, schema) ->
      val originalSchema = originalSchemas[schemaName]
        ?: return@mapNotNull null // This schema was not present in the original
      val changedTables = changedTables(schema, originalSchema)
      // A read-only schema keeps its original enabled flag. When it is the only schema, enabling
      // any changed table also enables the schema.
      val isEnabled = when {
        originalSchema.readOnly -> originalSchema.enabled

        currentSchemas.size == 1 -> // We are handling one schema and force its setting to enable
          // If one table is selected, enable the schema
          changedTables.values.any { it.enabled } || schema.enabled

        else -> {
          schema.enabled
        }
      }
      // The result schema carries only the changed tables, and its nameInDatabase is set to its
      // map key.
      schemaName to schema.copy(
        nameInDatabase = schemaName,
        tables = changedTables,
        enabled = isEnabled,
      )
    }.toMap()

    return copy(
      eltConnectorSchemasConfig = ELTConnectorSchemasConfig(diff),
    )
  }

  private fun changedTables(schema: ELTConnectorSchemaConfig, originalSchema: ELTConnectorSchemaConfig): Map<String, ELTTableConfig> {
    return schema.tables.filter { (tableName, table) ->
      originalSchema.tables[tableName] != table
    }.mapNotNull { (tableName, table) ->
      val originalTable = originalSchema.tables[tableName]
        ?: return@mapNotNull null // This table was not present in the original
      if (originalTable == table) {
        return@mapNotNull null // This table was not modified
      }
      // Drops read-only columns and columns equal to the snapshot's, leaving only edited ones.
      val changedColumns = table.columns
        .filterNot { (_, column) -> column.readOnly }
        .filterNot { (columnName, column) ->
          originalTable.columns[columnName] == column
        }

      // table.columns is the full column map, so this skips read-only tables that have no columns
      // at all.
      if (table.columns.isEmpty() && originalTable.readOnly) {
        return@mapNotNull null // This table has no columns and is readonly
      }

      val isEnabled = if (originalTable.readOnly) {
        originalTable.enabled
      } else {
        table.enabled
      }
      val tableColumns = when {
        // A table switched on with no column edits sends its whole original column map; in every
        // other case only the changed columns are sent.
        isEnabled && !originalTable.enabled && changedColumns.isEmpty() -> {
          originalTable.columns
        }

        else -> changedColumns
      }

      tableName to table.copy(
        enabled = isEnabled,
        columns = tableColumns,
      )
    }.toMap()
  }

  fun setupOriginal() {
    // Takes the snapshot only once, so later calls keep the first baseline.
    if (originalEltConnectorSettings == null) {
      originalEltConnectorSettings = deepCopy()
    }
  }

  fun setupDailySyncTime(time: String) {
    // check throws IllegalStateException with this message when the value is not one of the
    // allowed options.
    check(time in fivetranDailySyncTimeSettings) { "Daily Sync Time not valid" }
    dailySyncTime = time
  }

  fun setupSyncInterval(interval: Int) {
    check(interval in fivetranSyncIntervalSettings) { "Sync Interval not valid" }
    syncIntervalMinutes = interval
  }

  /**
   * Uses the custom equals, so only the schedule, pause flag and schemas count. It is true when
   * there is no snapshot.
   */
  fun settingsChanged(): Boolean = this != originalEltConnectorSettings

  // The original settings snapshot is left out of equality
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ELTConnectorSettings) return false
    if (dailySyncTime != other.dailySyncTime) return false
    if (syncIntervalMinutes != other.syncIntervalMinutes) return false
    if (paused != other.paused) return false
    if (eltConnectorSchemasConfig != other.eltConnectorSchemasConfig) return false
    return true
  }

  /**
   * Hashes the same four fields that equals compares, so the hash stays consistent with equality.
   */
  override fun hashCode(): Int {
    var result = dailySyncTime.hashCode()
    result = 31 * result + syncIntervalMinutes
    result = 31 * result + paused.hashCode()
    result = 31 * result + eltConnectorSchemasConfig.hashCode()
    return result
  }
}
