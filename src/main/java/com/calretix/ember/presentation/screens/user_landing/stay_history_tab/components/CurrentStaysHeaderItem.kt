/*
 * Renders the current-stays header as a text header whose title is built from the number of
 * current stays.
 */
package com.calretix.ember.presentation.screens.user_landing.stay_history_tab.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class CurrentStaysHeaderItem(
    private val state: StayHistoryListState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) = TextHeader(
        text = String.currentStaysTitle(state.currentStays.size),
    )
}
