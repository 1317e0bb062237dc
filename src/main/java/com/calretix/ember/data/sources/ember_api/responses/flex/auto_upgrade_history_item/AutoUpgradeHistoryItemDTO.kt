/*
 * Raw history record from the API, holding a string timestamp and two BlockMetaDTO values.
 */
package com.calretix.ember.data.sources.ember_api.responses.flex.auto_upgrade_history_item

data class AutoUpgradeHistoryItemDTO(
    val _id: String,
    val home_id: Int,
    val year: Int,
    val draft_step: Int?,
    val ts: String,
    val upgraded_from: BlockMetaDTO,
    val upgraded_to: BlockMetaDTO,
)
