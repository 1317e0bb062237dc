/*
 * Moshi-mapped custom email content: a subject and body, both non-null strings.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class EmailContentCustom(
    @Json(name = "subject")
    val subject: String,

    @Json(name = "body")
    val body: String
)
