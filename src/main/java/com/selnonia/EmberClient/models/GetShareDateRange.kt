/*
 * Moshi-mapped date range of a share, with a required ID and required start and end LocalDate
 * values.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json
import java.time.LocalDate
import java.util.UUID

data class GetShareDateRange(

    @param:Json(name = "shareDateRangeId")
    val shareDateRangeId: UUID,

    @param:Json(name = "startDate")
    val startDate: LocalDate,

    @param:Json(name = "endDate")
    val endDate: LocalDate
)
