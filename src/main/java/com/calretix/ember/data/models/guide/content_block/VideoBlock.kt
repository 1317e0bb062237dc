/*
 * Content block showing a video from a URL.
 */
package com.calretix.ember.data.models.guide.content_block

data class VideoBlock(
    override val id: String,
    override val position: Int,
    val url: String
) : ContentBlock {
    /**
     * Body property: always VIDEO and not a constructor parameter, so copy cannot change it.
     */
    override val type: ContentBlockType = ContentBlockType.VIDEO
}
