/*
 * Holds a single non-null comments string for a checklist category.
 */
package com.calretix.ember.data.sources.ember_api.requests.stay_checklist

data class UpdateCategoryCommentDTO(
    val comments: String
)
