/*
 * Holds one template's identifier, name, subject and body, all required and non-null.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class Content (
    @Json(name = "templateId") val templateId: String,
    @Json(name = "name") val name: String,
    @Json(name = "subject") val subject: String,
    @Json(name = "body") val body: String
)
