/*
 * Full Postmark template record that Moshi decodes through its @Json keys.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

/**
 * Four strings (subject, textBody, alias and layoutTemplate) are nullable with null defaults,
 * while htmlBody and the other fields must be present.
 */
data class PostmarkTemplateDetails(
    @Json(name = "templateId") val templateId: Int,
    @Json(name = "name") val name: String,
    @Json(name = "htmlBody") val htmlBody: String,
    @Json(name = "associatedServerId") val associatedServerId: Int,
    @Json(name = "active") val active: Boolean,
    @Json(name = "templateType") val templateType: PostmarkTemplateType,
    @Json(name = "subject") val subject: String? = null,
    @Json(name = "textBody") val textBody: String? = null,
    @Json(name = "alias") val alias: String? = null,
    @Json(name = "layoutTemplate") val layoutTemplate: String? = null,
)
