/*
 * Holds a share date range whose two ends are nullable but have no defaults.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import java.time.LocalDate

data class UpdateShareDateRange(
    @Json(name = "startDate")
    val startDate: LocalDate?,
    @Json(name = "endDate")
    val endDate: LocalDate?,
)
