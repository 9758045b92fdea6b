/*
 * Key names shared by the JSON and descriptor forms of AutoOrUserPropertySerializer.
 */
@file:JvmName("AutoOrUserPropertySerializerKt")

package ai.garrovio.types.api.sources

internal const val IS_AUTO_PROPERTY = "isAuto"

internal const val AUTO_VALUE_PROPERTY = "autoValue"

internal const val USER_VALUE_PROPERTY = "userValue"
