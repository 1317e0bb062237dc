/*
 * Contract that lets each block variant convert itself, returning null when it has no model.
 */
package com.calretix.ember.data.sources.ember_api.responses.guide.content_block

import com.calretix.ember.data.models.guide.content_block.ContentBlock

interface ContentBlockDTO {

    fun toContentBlockOrNull(): ContentBlock?
}
