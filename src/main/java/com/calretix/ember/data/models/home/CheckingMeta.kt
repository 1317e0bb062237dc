/*
 * Pairs a time zone with check-in and check-out times; the empty constructor uses the system
 * default zone.
 */
package com.calretix.ember.data.models.home

import java.time.ZoneId

data class CheckingMeta(
    val timeZoneID: ZoneId,
    val checkInTimeOfDay: TimeOfDay,
    val checkOutTimeOfDay: TimeOfDay
) {
    constructor() : this(ZoneId.systemDefault(), TimeOfDay(), TimeOfDay())
}
