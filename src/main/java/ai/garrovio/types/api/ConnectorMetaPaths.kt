/*
 * Connector metadata route constants under a public ROOT, so callers can also use the bare prefix.
 */
package ai.garrovio.types.api

object ConnectorMetaPaths {
    const val ROOT = "/api/v1/connectors-meta"
    const val DB_META = "$ROOT/db"
    const val COLUMN_DB_META = "$ROOT/columns"
    const val CONNECTOR_META_PREVIEW_LIST = "${ROOT}/preview/all"
    const val WAREHOUSE_META_PREVIEW_LIST = "${ROOT}/warehouse/preview/all"
    const val REFRESH = "$ROOT/refresh"
}
