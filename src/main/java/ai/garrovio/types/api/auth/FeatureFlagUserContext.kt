/*
 * Carries the user id, plan and optional email for feature-flag checks.
 */
package ai.garrovio.types.api.auth

import ai.garrovio.types.api.auth.domain.SubscriptionPlan

data class FeatureFlagUserContext(val userId: String, val plan: SubscriptionPlan, val email: String? = null)
