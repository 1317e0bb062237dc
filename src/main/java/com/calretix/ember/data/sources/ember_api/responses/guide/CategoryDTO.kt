/*
 * Holds a category's _id, name and unconverted content blocks, which toCategory turns into a
 * Category.
 */
package com.calretix.ember.data.sources.ember_api.responses.guide

import com.calretix.ember.data.sources.ember_api.responses.guide.content_block.ContentBlockDTO

data class CategoryDTO(
    val _id: String,
    val name: String,
    val blocks: List<ContentBlockDTO>
)
