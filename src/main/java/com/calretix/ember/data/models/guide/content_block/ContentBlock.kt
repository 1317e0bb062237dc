/*
 * Sealed contract for content blocks, so when expressions over its implementations can be
 * exhaustive.
 */
package com.calretix.ember.data.models.guide.content_block

import com.calretix.ember.common.Identifiable

sealed interface ContentBlock : Identifiable<String> {
    override val id: String
    val position: Int
    val type: ContentBlockType
}
