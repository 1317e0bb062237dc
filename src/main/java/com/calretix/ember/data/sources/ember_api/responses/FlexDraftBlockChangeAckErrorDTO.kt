/*
 * Describes an error reply naming a conflicting pick and block id, with optional error text.
 */
package com.calretix.ember.data.sources.ember_api.responses

data class FlexDraftBlockChangeAckErrorDTO(
    val error: String? = null,
    val conflicting_pick: Int,
    val conflicting_block_id: Int
)
