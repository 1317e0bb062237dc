/*
 * Content block showing an image from a URL.
 */
package com.calretix.ember.data.models.guide.content_block

data class ImageBlock(
    override val id: String,
    override val position: Int,
    val url: String
) : ContentBlock {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy.
     */
    override val type: ContentBlockType = ContentBlockType.IMAGE
}
