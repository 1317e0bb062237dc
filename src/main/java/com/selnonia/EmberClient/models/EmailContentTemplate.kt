/*
 * Moshi-mapped reference to an email template by id and name.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class EmailContentTemplate(
    @Json(name = "templateId")
    val templateId: String,

    @Json(name = "name")
    val name: String
)
