/*
 * Singleton variant whose conversion always returns null, so toCategory drops it.
 */
package com.calretix.ember.data.sources.ember_api.responses.guide.content_block

object UnknownBlockDTO : ContentBlockDTO {

    override fun toContentBlockOrNull(): Nothing? = null
}
