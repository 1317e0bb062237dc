/*
 * Holds just the stay's _id as received from the API.
 */
package com.calretix.ember.data.sources.ember_api.responses.stay

data class StayMetaDTO(
  val _id: String,
)
