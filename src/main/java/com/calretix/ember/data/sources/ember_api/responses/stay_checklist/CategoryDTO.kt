/*
 * Holds one checklist category as received; description, comments and the additional-comments flag
 * may be null, but questions may not.
 */
package com.calretix.ember.data.sources.ember_api.responses.stay_checklist

import com.calretix.ember.data.sources.ember_api.responses.stay_checklist.question.QuestionDTO

data class CategoryDTO(
  val _id: String,
  val category: String,
  val description: String?,
  val comments: String?,
  val additional_comments_enabled: Boolean?,
  val questions: List<QuestionDTO>,
)
