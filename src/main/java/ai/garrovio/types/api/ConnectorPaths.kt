/*
 * Connector route constants under /api/v1/connectors; ROOT is public, so the bare prefix is usable
 * too.
 */
package ai.garrovio.types.api

object ConnectorPaths {
    const val ROOT = "/api/v1/connectors"
    const val COUNT = "$ROOT/count"
    const val ALL = "$ROOT/all"
    const val ALL_WAREHOUSES_BY_USER = "$ROOT/all/warehouses-by-user"
    const val DESCRIPTORS = "$ROOT/descriptors"
    const val CREATE = "$ROOT/create"
    const val UPDATE = "$ROOT/update"
    const val TEST = "$ROOT/test"
    /**
     * Built from TEST, so it resolves to /api/v1/connectors/test/ping.
     */
    const val PING = "$TEST/ping"
    const val PERMISSIONS = "$ROOT/permissions"
}
