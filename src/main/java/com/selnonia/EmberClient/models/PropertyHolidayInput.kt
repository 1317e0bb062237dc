/*
 * Moshi-mapped holiday record in its input form: it carries the same JSON keys as the output form,
 * but holidayId is typed Any? and may be null.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class PropertyHolidayInput (

    @Json(name = "holidayId")
    val holidayId: Any?,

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
