/*
 * Bundles default, user and exact flow settings into one hash-contributing object.
 */
package ai.garrovio.types.graph.settings.flow

import ai.garrovio.types.identifiers.ProvidesHashedId

interface AllFlowSettings : ProvidesHashedId {
    val defaultFlowSettings: DefaultFlowSettings
    val userSettings: UserFlowSettings
    val exactFlowSettings: ExactFlowSettings
}
