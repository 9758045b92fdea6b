/*
 * Sets the shared lower bound and the default value for column widths.
 */
@file:JvmName("ColumnsSettingsKt")

package ai.garrovio.types.graph.settings

const val MIN_COLUMN_WIDTH = 40


const val DEFAULT_COLUMN_WIDTH = 180
