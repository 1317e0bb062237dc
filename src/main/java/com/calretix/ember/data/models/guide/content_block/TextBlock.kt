/*
 * Text content block with body text and a headline that may be null.
 */
package com.calretix.ember.data.models.guide.content_block

data class TextBlock(
    override val id: String,
    override val position: Int,
    val text: String,
    val headline: String?
) : ContentBlock {
    /**
     * Fixed in the body, so type is always TEXT and stays out of equals.
     */
    override val type: ContentBlockType = ContentBlockType.TEXT
}
