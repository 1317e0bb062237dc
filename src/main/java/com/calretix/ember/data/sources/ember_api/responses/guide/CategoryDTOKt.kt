/*
 * Converts a CategoryDTO into the Category model, copying _id and name unchanged.
 */
package com.calretix.ember.data.sources.ember_api.responses.guide

import com.calretix.ember.data.models.guide.Category
import com.calretix.ember.data.sources.ember_api.responses.guide.content_block.ContentBlockDTO

/**
 * Blocks whose toContentBlockOrNull returns null, such as UnknownBlockDTO, are dropped, so the
 * result can hold fewer blocks, in the same order.
 */
fun CategoryDTO.toCategory() = Category(
    id = this._id,
    name = this.name,
    blocks = this.blocks.mapNotNull(ContentBlockDTO::toContentBlockOrNull)
)
