/*
 * Raw wish from the API: an integer status, block ids, and nullable draft and acceptance fields.
 */
package com.calretix.ember.data.sources.ember_api.responses.flex

data class WishDTO(
    val _id: String,
    val home_id: Int,
    val year: Int,
    val status: Int,
    val target_block: Int,
    val offer_blocks: List<Int>,
    val draft_position: Int?,
    val accepted_block_id: Int?,
)
