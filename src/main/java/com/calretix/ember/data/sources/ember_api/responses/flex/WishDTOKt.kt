/*
 * Maps a WishDTO to the Wish model, copying every field unchanged except status, which it
 * converts.
 */
@file:JvmName("WishDTOKt")

package com.calretix.ember.data.sources.ember_api.responses.flex

import com.calretix.ember.data.models.flex.wish.Status
import com.calretix.ember.data.models.flex.wish.Wish

fun WishDTO.toWish(): Wish {
    return Wish(
        _id,
        home_id,
        year,
        when (status) {
            // Codes 1 to 3 map to statuses; any other code throws Error, which aborts the whole
            // conversion.
            1 -> Status.OPEN
            2 -> Status.GRANTED
            3 -> Status.AUTO_EXECUTED
            else -> throw Error("Invalid status: $status")
        },
        target_block,
        offer_blocks,
        draft_position,
        accepted_block_id,
    )
}
