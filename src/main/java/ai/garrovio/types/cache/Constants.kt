/*
 * Cache time-to-live values are kotlin.time Durations, either counted from the last write or from
 * the last access, and entry caps are Long counts.
 */
package ai.garrovio.types.cache

import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

val META_FETCHER_EXPIRE_AFTER_WRITE = 10.minutes

val DESIGN_TABLE_DATA_EXPIRE_AFTER_ACCESS = 10.minutes

val SAMPLING_DATA_PREVIEW_EXPIRE_AFTER_WRITE = 10.minutes

val SAMPLING_QUERY_EXPIRE_AFTER_ACCESS = 10.minutes

val TABLE_COLUMNS_EXPIRE_AFTER_ACCESS = 10.minutes

val TARGET_TABLES_EXPIRE_AFTER_WRITE = 10.minutes

val LOCAL_DESTINATION_DATA_EXPIRE_AFTER_WRITE = 10.minutes

/**
 * Token entries last one minute, much shorter than the ten-minute entries above.
 */
val TOKEN_EXPIRE_IN_SYNC_SERVER = 1.minutes

val USER_INFO_EXPIRE_AFTER_WRITE = 1.hours
/**
 * Duration values cannot be const, so only these Long counts are compile-time constants.
 */
const val USER_INFO_CACHE_SIZE = 256L

val USER_SUBSCRIPTIONS_EXPIRE_AFTER_WRITE = 1.minutes

const val SQL_INSERTS_ARGUMENTS_MAX_SIZE_CACHE = 5L

const val TYPE_INFERENCE_DATE_FORMAT_MAX_SIZE_CACHE = 100L
