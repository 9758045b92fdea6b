package ai.garrovio.types.serialization.jsonpath

import kotlinx.serialization.Serializable

/**
 * 获取当前 value 中的某个字段的值, 通过 jsonPathExpr.
 */
@Serializable
@JvmInline
value class OneFieldByJson(val expr: Root) : AccessedFields {

}
