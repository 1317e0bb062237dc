/*
 * Carries a video block's _id, position and url; conversion copies all three into a VideoBlock and
 * never yields null.
 */
package com.calretix.ember.data.sources.ember_api.responses.guide.content_block

import com.calretix.ember.data.models.guide.content_block.VideoBlock

data class VideoBlockDTO(
    val _id: String,
    val position: Int,
    val url: String
) : ContentBlockDTO {

    override fun toContentBlockOrNull() = VideoBlock(
        id = _id,
        position = position,
        url = url
    )
}
