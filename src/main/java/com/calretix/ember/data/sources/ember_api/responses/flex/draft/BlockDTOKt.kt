/*
 * Converts a BlockDTO into the Block model by mapping its numeric status to an enum and parsing
 * its date strings with toDate, copying the other fields unchanged.
 */
package com.calretix.ember.data.sources.ember_api.responses.flex.draft

import com.calretix.ember.data.models.flex.draft.block.Block
import com.calretix.ember.data.models.flex.draft.block.Status
import com.calretix.ember.extensions.string.toDate
import java.time.LocalDate

fun BlockDTO.toBlock(): Block {
    // Codes 2 and 3 map to SELECTED and LOCKED; any other code, such as 0 or 1, becomes AVAILABLE.
    val mappedStatus: Status = when (status) {
        2 -> Status.SELECTED
        3 -> Status.LOCKED
        else -> Status.AVAILABLE
    }

    val parsedStart: LocalDate = start.toDate()
    val parsedEnd: LocalDate = end.toDate()
    val parsedUpdatedOn: LocalDate? = updated_on?.toDate()

    return Block(
        id = _id,
        start = parsedStart,
        end = parsedEnd,
        rank = rank,
        status = mappedStatus,
        autoDraft = auto_draft,
        draftRound = draft_round,
        groupID = group_id,
        pickNumber = pick_number,
        autoUpgrade = auto_upgrade,
        wishID = wish_id,
        updatedBy = updated_by,
        updatedOn = parsedUpdatedOn
    )
}
