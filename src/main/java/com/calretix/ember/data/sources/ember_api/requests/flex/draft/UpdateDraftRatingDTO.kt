/*
 * Carries a draft's rating and comments, and either may be null.
 */
package com.calretix.ember.data.sources.ember_api.requests.flex.draft

data class UpdateDraftRatingDTO(val rating: Int?, val comments: String?)
