/*
 * Enumerates connector kinds, with predicates that group them into file and database families and
 * display labels. Companion helpers parse identifier strings back into a type. fromString and
 * label share the companion constants, so the labels for Postgres, Snowflake, LocalFile and
 * TabulaDrive each parse back to the same type.
 */
package ai.garrovio.types.connectors

import ai.garrovio.types.identifiers.ConnectorId
import kotlinx.serialization.Serializable

@Serializable
enum class ConnectorType {
    BigQuery,
    Postgres,
    Snowflake,
    LocalFile,
    TabulaDrive,
    Unknown,
    Empty;

    fun isPostgres() = this == Postgres
    fun isSnowflake() = this == Snowflake
    fun isLocalFile() = this == LocalFile
    fun isDataset() = this == TabulaDrive
    fun isEmpty() = this == Empty
    /**
     * TabulaDrive counts as a file through isDataset.
     */
    fun isFile() = isLocalFile() || isDataset()
    fun isDatabase() = isPostgres() || isSnowflake()

    companion object {
        const val POSTGRES_CONNECTOR_TYPE_ID = "PostgreSql"
        const val SNOWFLAKE_CONNECTOR_TYPE_ID = "Snowflake"
        const val LOCAL_FILE_CONNECTOR_TYPE_ID = "Local file"
        const val TABULA_DRIVE_CONNECTOR_TYPE_ID = "Tabula drive"
        const val INTERNAL_EMBEDDED_DB = "INTERNAL_EMBEDDED_DB"

        // The getter builds a new array on each access, so a caller's changes never reach other
        // callers.
        val allowedExternalConnectors: Array<ConnectorType>
            get() = arrayOf(Postgres, Snowflake)

        fun requiresCatalog(type: ConnectorType) = when (type) {
            Snowflake -> true
            else -> false
        }

        // Matching is exact and case-sensitive. Any other string, such as "POSTGRES", yields
        // Empty, and BigQuery or Unknown is never returned.
        fun fromString(value: String): ConnectorType = when (value) {
            "postgresql", POSTGRES_CONNECTOR_TYPE_ID, "postgres" -> Postgres
            LOCAL_FILE_CONNECTOR_TYPE_ID -> LocalFile
            "snowflake" -> Snowflake
            TABULA_DRIVE_CONNECTOR_TYPE_ID -> TabulaDrive
            SNOWFLAKE_CONNECTOR_TYPE_ID -> Snowflake
            else -> Empty
        }

        // Returns true for the internal embedded DB id, or for any id whose string parses to
        // LocalFile or TabulaDrive, such as "Local file".
        fun isEmbedded(value: ConnectorId): Boolean {
            return value == ConnectorId.internalEmbeddedDb ||
                    fromString(value.id).isFile()
        }
    }

    val label: String
        get() = when (this) {
            // "Google BigQuery" is not a fromString key, so this label parses to Empty.
            BigQuery -> "Google BigQuery"
            Postgres -> POSTGRES_CONNECTOR_TYPE_ID
            Snowflake -> SNOWFLAKE_CONNECTOR_TYPE_ID
            LocalFile -> LOCAL_FILE_CONNECTOR_TYPE_ID
            TabulaDrive -> TABULA_DRIVE_CONNECTOR_TYPE_ID
            Unknown, Empty -> ""
        }
}
