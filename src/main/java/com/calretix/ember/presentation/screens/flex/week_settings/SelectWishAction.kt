package com.calretix.ember.presentation.screens.flex.week_settings

import androidx.compose.runtime.MutableState

import com.calretix.ember.data.models.flex.wish.Wish

/**
 * Writes the selected wish; a callback bound to one selection state.
 */
internal class SelectWishAction(
    private val selectedWish: MutableState<Wish?>
) : (Wish) -> Unit {
    override fun invoke(wish: Wish) {
        selectedWish.value = wish
    }
}
