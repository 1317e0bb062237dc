/*
 * Summary of a Postmark email template, with each field bound by Moshi to its @Json key.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

/**
 * Only alias and layoutTemplate may be null, and both default to null.
 */
data class PostmarkTemplate(
    @Json(name = "templateId") val templateId: Int,
    @Json(name = "name") val name: String,
    @Json(name = "active") val active: Boolean,
    @Json(name = "templateType") val templateType: PostmarkTemplateType,
    @Json(name = "alias") val alias: String? = null,
    @Json(name = "layoutTemplate") val layoutTemplate: String? = null,
)
