/*
 * Converts a DraftDTO into the Draft model and hands the group, blocks and pick order to their own
 * converters. The group is converted first because its draft position joins home ID and year to
 * form the DraftID. Date strings are parsed with toDate, and a missing editable flag means false.
 */
package com.calretix.ember.data.sources.ember_api.responses.flex.draft

import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.draft.DraftID
import com.calretix.ember.data.models.flex.draft.PickOrder
import com.calretix.ember.data.models.flex.draft.Status
import com.calretix.ember.data.models.flex.draft.block.Block
import com.calretix.ember.data.models.flex.draft.group.Group
import com.calretix.ember.data.sources.ember_api.responses.flex.draft.group.toGroup
import com.calretix.ember.extensions.string.toDate
import java.time.LocalDate

fun DraftDTO.toDraft(): Draft {
    val group: Group = this.group.toGroup()

    val id: DraftID = DraftID(
        _id.home_id,
        _id.year,
        group.draftPosition
    )

    // Codes 1, 2 and 3 become VIEWABLE, ACTIVE and COMPLETE; any other code, such as 0, becomes
    // UNAVAILABLE.
    val mappedStatus: Status = when (status) {
        1 -> Status.VIEWABLE
        2 -> Status.ACTIVE
        3 -> Status.COMPLETE
        else -> Status.UNAVAILABLE
    }

    val parsedStartDate: LocalDate = draft_start_date.toDate()
    val parsedEndDate: LocalDate = draft_end.toDate()

    val editable: Boolean = is_editable ?: false

    // Missing lists stay null rather than becoming empty.
    val blocksList: List<Block>? = blocks?.map { it.toBlock() }
    val pickOrderList: List<PickOrder>? = pick_order?.map { it.toPickOrder() }

    return Draft(
        id = id,
        status = mappedStatus,
        isEditable = editable,
        start = parsedStartDate,
        end = parsedEndDate,
        group = group,
        blocks = blocksList,
        pickOrder = pickOrderList
    )
}
