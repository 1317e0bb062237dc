/*
 * Builds a ZoneId from a name or from an offset in seconds. It returns null, instead of throwing,
 * for null or invalid input.
 */
package com.calretix.ember.extensions.time

import java.time.DateTimeException
import java.time.ZoneId
import java.time.ZoneOffset

fun zoneIdOfOrNull(zoneId: String?, aliasMap: Map<String, String> = mapOf()) : ZoneId? {
    return try {
        // aliasMap is applied before lookup. normalized() turns a fixed-offset zone into a plain
        // ZoneOffset.
        zoneId?.let { ZoneId.of(it, aliasMap).normalized() }
    } catch (ex: DateTimeException) {
        null
    }
}

fun zoneIdOfSecondsOrNull(seconds: Double?) : ZoneId? {
    return try {
        // Fractional seconds are truncated by toInt. Offsets outside plus or minus 18 hours throw,
        // which gives null.
        seconds?.let { ZoneId.ofOffset("", ZoneOffset.ofTotalSeconds(it.toInt())).normalized() }
    } catch (ex: DateTimeException) {
        null
    }
}
