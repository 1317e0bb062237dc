/*
 * Moshi-mapped holiday period with a required start string and an optional end string, both kept
 * as raw text.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class HolidayEffective(

    @param:Json(name = "start")
    val start: String,

    @param:Json(name = "end")
    val end: String? = null
)
