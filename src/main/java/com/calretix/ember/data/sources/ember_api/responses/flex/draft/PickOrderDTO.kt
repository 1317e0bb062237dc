/*
 * Holds one pick order entry as the API sends it.
 */
package com.calretix.ember.data.sources.ember_api.responses.flex.draft

data class PickOrderDTO(
    val _id: Int,
    val group_id: String,
    val draft_position: Int
)
