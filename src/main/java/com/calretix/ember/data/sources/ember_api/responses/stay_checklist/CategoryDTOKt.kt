/*
 * Builds a Category by position, treating a null comments flag as false and converting every
 * question.
 */
package com.calretix.ember.data.sources.ember_api.responses.stay_checklist

import com.calretix.ember.data.models.stay_checklist.Category

fun CategoryDTO.toCategory() = Category(
  _id,
  category,
  description,
  comments,
  additional_comments_enabled ?: false,
  questions.map { it.toQuestion() },
)
