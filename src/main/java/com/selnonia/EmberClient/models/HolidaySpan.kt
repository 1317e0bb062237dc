/*
 * Moshi-mapped pair of required integers read from the keys before and after.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class HolidaySpan(

    @param:Json(name = "before")
    val before: Int,

    @param:Json(name = "after")
    val after: Int
)
