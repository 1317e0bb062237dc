/*
 * Pairs a block with an optional disabled reason and uses the block's id as the item id.
 */
package com.calretix.ember.presentation.modals.flex.create_wish.components

import com.calretix.ember.data.models.flex.Block

data class SelectTargetStepListItem(
    val block: Block,
    val disabledReason: DisabledReason?,
) {
    val id: Int
        get() = block.id

    enum class DisabledReason {
        OWNED,
        RENTED,
    }
}
