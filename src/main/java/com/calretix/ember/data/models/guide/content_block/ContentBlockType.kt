/*
 * Enumerates block kinds, each with an integer raw value starting at 1.
 */
package com.calretix.ember.data.models.guide.content_block

enum class ContentBlockType(val rawValue: Int) {
    TEXT(1),
    IMAGE(2),
    VIDEO(3)
}
