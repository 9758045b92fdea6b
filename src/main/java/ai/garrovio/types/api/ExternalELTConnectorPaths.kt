/*
 * ELT connector route constants, nested under the connectors path through a private
 * /api/v1/connectors/elt ROOT.
 */
package ai.garrovio.types.api

object ExternalELTConnectorPaths {
    private const val ROOT = "/api/v1/connectors/elt"
    const val DESTINATION = "$ROOT/destination"
    /**
     * The name and path segment differ, so it resolves to /api/v1/connectors/elt/setup.
     */
    const val SETUP_EXTERNAL_CONNECTOR = "$ROOT/setup"
    const val ACTIVATE_CONNECTOR = "$ROOT/activate"
    const val REFRESH_CONNECTORS = "$ROOT/refresh"
    const val CONNECTOR_SETTINGS = "$ROOT/settings"
    const val START_SYNC = "$ROOT/start-sync"
    const val PAUSE_SYNC = "$ROOT/pause-sync"
}
