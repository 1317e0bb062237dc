/*
 * Converts a PickOrderDTO to a PickOrder, passing its three fields positionally in order.
 */
package com.calretix.ember.data.sources.ember_api.responses.flex.draft

import com.calretix.ember.data.models.flex.draft.PickOrder

fun PickOrderDTO.toPickOrder(): PickOrder {
    return PickOrder(
        this._id,
        group_id,
        draft_position
    )
}
