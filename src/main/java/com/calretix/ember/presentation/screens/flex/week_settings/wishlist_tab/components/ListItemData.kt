/*
 * Pairs a wish with its block for one list row, exposing the wish's id and whether its status is
 * GRANTED.
 */
package com.calretix.ember.presentation.screens.flex.week_settings.wishlist_tab.components

import com.calretix.ember.data.models.flex.Block
import com.calretix.ember.data.models.flex.wish.Status
import com.calretix.ember.data.models.flex.wish.Wish

data class ListItemData(val wish: Wish, val block: Block) {
    val id get() = wish.id
    val granted get() = wish.status == Status.GRANTED
}
