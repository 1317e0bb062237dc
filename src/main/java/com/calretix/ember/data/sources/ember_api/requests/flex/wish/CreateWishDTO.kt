/*
 * Holds one target block number and a list of offered block numbers.
 */
package com.calretix.ember.data.sources.ember_api.requests.flex.wish

data class CreateWishDTO(
    val target_block: Int,
    val offer_blocks: List<Int>
)
