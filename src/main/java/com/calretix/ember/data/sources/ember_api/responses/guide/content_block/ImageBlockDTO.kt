/*
 * Carries an image block's _id, position and url; conversion copies all three into an ImageBlock
 * and never yields null.
 */
package com.calretix.ember.data.sources.ember_api.responses.guide.content_block

import com.calretix.ember.data.models.guide.content_block.ImageBlock

data class ImageBlockDTO(
    val _id: String,
    val position: Int,
    val url: String
) : ContentBlockDTO {

    override fun toContentBlockOrNull() = ImageBlock(
        id = _id,
        position = position,
        url = url
    )
}
