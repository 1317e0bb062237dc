/*
 * Hands the currently selected wish, together with the delegate, presenter and loading flag, to
 * deleteWishOnClick.
 */
package com.calretix.ember.presentation.screens.flex.week_settings

import androidx.compose.runtime.MutableState

import com.calretix.ember.data.models.flex.wish.Wish
import com.calretix.ember.presentation.components.EMNotificationPresenter

suspend fun deleteSelectedWish(
    delegate: FlexWeekSettingsScreenDelegate?,
    presenter: EMNotificationPresenter,
    loading: MutableState<Boolean>,
    selectedWish: MutableState<Wish?>
) {
    // With no wish selected nothing runs; otherwise the value read now is passed alongside its
    // state holder.
    selectedWish.value?.let {
        deleteWishOnClick(selectedWish, delegate, presenter, loading, it)
    }
}
