/*
 * Moshi-mapped response that pairs a template's details with an untyped suggested model object.
 */
package com.selnonia.EmberClient.models

import com.squareup.moshi.Json

data class GetPostmarkTemplate(

    @param:Json(name = "template")
    val template: PostmarkTemplateDetails,

    @param:Json(name = "suggestedTemplateModel")
    val suggestedTemplateModel: Any
)
