/*
 * Defines the flow endpoint paths as compile-time constants, each made by appending a segment to
 * ROOT, which itself extends the shared API prefix.
 */
package ai.garrovio.types.api

object FlowPaths {
    const val ROOT = "$apiV1PathPrefix/flow"
    const val RECENT = "$ROOT/recent"
    const val VERSION_DESCRIPTORS = "$ROOT/version-descriptors"
    const val UPDATE_NAME = "$ROOT/update-name"
    const val UPDATE_SETTINGS = "$ROOT/update-settings"
    const val PERMISSIONS = "$ROOT/permissions"
    const val NODE_TABLE_VIEW = "$ROOT/node-table-view"
    const val CREATE = "$ROOT/create"
    const val COPY = "$ROOT/copy"
    const val IMPORT = "$ROOT/import"
    /**
     * Extends IMPORT by one segment, giving /api/v1/flow/import/file-path.
     */
    const val IMPORT_FLOW_BY_FILE = "$ROOT/import/file-path"
    const val EXPORT = "$ROOT/export"
    const val EXPORT_DBT = "$ROOT/export/dbt"
    const val EXPORT_DBT_GIT = "$ROOT/export/dbt/git"
    const val MAKE_FLOW_VERSION_ACTIVE = "$ROOT/make-flow-version-active"
    const val CREATE_FROM_FLOW_VERSION = "$ROOT/create/by-flow-version"
}
