/*
 * Design-session route constants under /api/v1/design, covering flow graphs, node export and
 * update, and closing.
 */
package ai.garrovio.types.api

object DesignRunPaths {
    const val ROOT = "/api/v1/design"
    const val FLOW_GRAPH = "$ROOT/flow-graph"
    const val FLOW_VERSION_GRAPH = "$ROOT/flow-version-graph"
    const val EXPORT_LOCAL_DESTINATION_NODE = "$ROOT/export-local-destination-node"
    const val UPDATE_NODE_ON_SERVER = "$ROOT/update-node-on-server"
    const val CLOSE = "$ROOT/close"
}
