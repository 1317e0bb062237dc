/*
 * Holds a draft as the API sends it, with nested group, block and pick order DTOs; toDraft
 * converts it into a Draft.
 */
package com.calretix.ember.data.sources.ember_api.responses.flex.draft

import com.calretix.ember.data.sources.ember_api.responses.flex.draft.group.GroupDTO

data class DraftDTO(
    val _id: IDDTO,
    val status: Int,
    val draft_start_date: String,
    val draft_end: String,
    val is_editable: Boolean?,
    val group: GroupDTO,
    val blocks: List<BlockDTO>?,
    val pick_order: List<PickOrderDTO>?
)
