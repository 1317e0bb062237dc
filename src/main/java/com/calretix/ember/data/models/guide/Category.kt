/*
 * Models a named category holding content blocks, identified through an Identifiable string id.
 */
package com.calretix.ember.data.models.guide

import com.calretix.ember.common.Identifiable
import com.calretix.ember.data.models.guide.content_block.ContentBlock

data class Category(
    override val id: String,
    val name: String,
    val blocks: List<ContentBlock>
) : Identifiable<String>
