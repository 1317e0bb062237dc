/*
 * Carries a text block's _id, position, text and optional headline; conversion copies them into a
 * TextBlock, keeps a null headline as null, and never yields null.
 */
package com.calretix.ember.data.sources.ember_api.responses.guide.content_block

import com.calretix.ember.data.models.guide.content_block.TextBlock

data class TextBlockDTO(
    val _id: String,
    val position: Int,
    val text: String,
    val headline: String?
) : ContentBlockDTO {

    override fun toContentBlockOrNull() = TextBlock(
        id = _id,
        position = position,
        text = text,
        headline = headline
    )
}
