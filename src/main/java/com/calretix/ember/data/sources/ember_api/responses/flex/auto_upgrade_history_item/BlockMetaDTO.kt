/*
 * Block id and rank from the API, with a nullable pick number.
 */
package com.calretix.ember.data.sources.ember_api.responses.flex.auto_upgrade_history_item

data class BlockMetaDTO(
    val _id: Int,
    val rank: Int,
    val pick_number: Int?,
)
