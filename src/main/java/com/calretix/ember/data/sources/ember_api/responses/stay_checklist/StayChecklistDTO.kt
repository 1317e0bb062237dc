/*
 * Raw checklist for one home, with type and status kept as strings until mapped.
 */
package com.calretix.ember.data.sources.ember_api.responses.stay_checklist

data class StayChecklistDTO(
  val _id: String,
  val home_id: Int,
  val type: String,
  val status: String,
  val categories: List<CategoryDTO>,
)
