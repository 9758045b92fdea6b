/*
 * Group repository endpoint paths, all under /api/v1/repository/groups.
 */
package ai.garrovio.types.api

object GroupPaths {
    const val ROOT = "$apiV1PathPrefix/repository/groups"
    const val GET = "$ROOT/get"
    const val FIND = "$ROOT/find"
}
