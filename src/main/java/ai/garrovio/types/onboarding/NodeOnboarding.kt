package ai.garrovio.types.onboarding

import kotlinx.serialization.Serializable

/**
 * 节点入门
 *
 * @param version 版本
 * @param name 名称
 * @param propertyGrid 属性配置
 */
@Serializable
data class NodeOnboarding(
    val version: String,
    val name: String,
    val propertyGrid: PropertyGridOnboarding = PropertyGridOnboarding()
) {
    companion object {
        /**
         * Single shared instance named "DEFAULT" at version "v0", using the default property grid.
         */
        val DEFAULT = NodeOnboarding(
            version = "v0",
            name = "DEFAULT",
        )
    }
}
