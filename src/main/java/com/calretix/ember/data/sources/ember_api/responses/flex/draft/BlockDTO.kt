/*
 * Holds one draft block as the API sends it; toBlock turns it into a Block and keeps the nullable
 * fields null.
 */
package com.calretix.ember.data.sources.ember_api.responses.flex.draft

data class BlockDTO(
    val _id: Int,
    val status: Int,
    val start: String,
    val end: String,
    val rank: Int,
    val auto_draft: Boolean?,
    val draft_round: Int?,
    val group_id: String?,
    val pick_number: Int?,
    val auto_upgrade: Boolean?,
    val wish_id: String?,
    val updated_by: String?,
    val updated_on: String?,
)
