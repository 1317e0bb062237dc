/*
 * Describes a draft keyed by a composite ID, exposing the ID's parts and tracking pick progress by
 * matching each pick order entry's id against block pick numbers. hasAllPicks and activePick use
 * the same matching, so activePick is null whenever hasAllPicks is true.
 */
package com.calretix.ember.data.models.flex.draft

import com.calretix.ember.common.Identifiable
import com.calretix.ember.data.models.flex.draft.block.Block
import com.calretix.ember.data.models.flex.draft.group.Group
import java.time.LocalDate

data class Draft(
    override val id: DraftID,
    val status: Status,
    val isEditable: Boolean,
    val start: LocalDate,
    val end: LocalDate,
    val group: Group,
    val blocks: List<Block>?,
    val pickOrder: List<PickOrder>?
) : Identifiable<DraftID> {
    val homeID: Int
        get() = this.id.homeID
    val year: Int
        get() = this.id.year
    val position: Int
        get() = this.id.position

    // True when every pick in the order already has a block assigned to it
    val hasAllPicks: Boolean
        get() {
            val pickOrder = pickOrder ?: return false
            // An empty order counts as incomplete, because all() alone would return true on it.
            if (pickOrder.isEmpty()) return false
            return pickOrder.all { pick ->
                blocks?.any { it.pickNumber == pick.id } == true
            }
        }

    // First pick in the order that has no block assigned yet
    val activePick: PickOrder?
        get() = pickOrder?.let { order ->
            order.firstOrNull { pick ->
                blocks?.any { it.pickNumber == pick.id } != true
            }
        }

    /**
     * With a position, keeps only blocks whose pickNumber equals it, so pickBlocks(3) returns pick
     * 3's blocks. Without one, keeps every block that has a pick number. Returns null when blocks
     * is null.
     */
    fun pickBlocks(position: Int? = null) = blocks?.filter {
        if (position != null) {
            it.pickNumber == position
        } else {
            it.pickNumber != null
        }
    }
}
