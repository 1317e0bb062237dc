/*
 * Attaches the UTC zone to a local date-time while keeping its clock fields unchanged.
 */
package com.calretix.ember.extensions.time

import java.time.LocalDateTime
import java.time.ZoneId

fun LocalDateTime.atUTC() = atZone(ZoneId.of("UTC"))!!
