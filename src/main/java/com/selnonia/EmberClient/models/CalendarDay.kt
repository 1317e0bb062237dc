/*
 * Moshi maps one calendar date into this, with an availability flag and its status.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import java.time.LocalDate

data class CalendarDay (
    @Json(name = "day")
    val day: LocalDate,

    @Json(name = "isAvailable")
    val isAvailable: Boolean,

    @Json(name = "status")
    val status: CalenderDayStatus
)
