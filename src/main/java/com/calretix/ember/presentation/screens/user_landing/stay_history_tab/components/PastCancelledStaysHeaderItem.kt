/*
 * Renders the past-stays header with its cancelled-stays toggle, reading the flag and both counts
 * from the shared list state.
 */
package com.calretix.ember.presentation.screens.user_landing.stay_history_tab.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class PastCancelledStaysHeaderItem(
    private val state: StayHistoryListState,
) {
    /**
     * The toggle's callback writes the new value straight into state.showCancelled, so this header
     * both reads and changes the flag.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) = PastCancelledStayHeader(
        showCancelled = state.showCancelled,
        pastStaysCount = state.pastStays.size,
        cancelledCount = state.cancelledStays.size,
        updateShowCancelled = { showCancelled ->
            state.showCancelled = showCancelled
        },
    )
}
