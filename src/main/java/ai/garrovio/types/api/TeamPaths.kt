/*
 * Team repository endpoint paths under /api/v1/repository/teams.
 */
package ai.garrovio.types.api

object TeamPaths {
    const val ROOT = "$apiV1PathPrefix/repository/teams"
    const val GET = "$ROOT/get"
    /**
     * Segments differ from constant names here: GET_CURRENT_TEAM ends in my, its name variant in
     * my-team-name.
     */
    const val GET_CURRENT_TEAM = "$ROOT/my"
    const val GET_CURRENT_TEAM_NAME = "$ROOT/my-team-name"
    const val CREATE = "$ROOT/create"
    const val RENAME = "$ROOT/rename"
    const val FIND = "$ROOT/find"
    const val INVITE = "$ROOT/invite"
    const val NAME_AVAILABLE = "$ROOT/name-available"
    const val USER_TEAMS = "$ROOT/user-teams"
}
