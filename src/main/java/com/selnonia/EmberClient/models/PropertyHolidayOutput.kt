/*
 * Moshi-mapped holiday record in its output form: it has the same JSON keys as the input form, but
 * holidayId is a required String.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class PropertyHolidayOutput (

    @Json(name = "holidayId")
    val holidayId: String,

    @Json(name = "holidayNumber")
    val holidayNumber: Int,

    @Json(name = "name")
    val name: String,

    @Json(name = "anchor")
    val anchor: Anchor,

    @Json(name = "span")
    val span: HolidaySpan,

    @Json(name = "effective")
    val effective: HolidayEffective
)
