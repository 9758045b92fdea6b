package ai.garrovio.types.onboarding

import kotlinx.serialization.Serializable

/**
 * 帮助信息
 * @param title 标题
 * @param note 注释
 * @param description 描述信息
 * @param guideLink 引导文档的链接
 */
@Serializable
data class Help(
    val title: String = "",
    val note: String = "",
    val image: String = "",
    val description: String = "",
    val guideLink: String = ""
)
