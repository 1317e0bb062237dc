package com.calretix.ember.presentation.screens.user_landing.stay_history_tab.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.calretix.ember.data.models.stay.Stay

internal class UpcomingStaysHeaderItem(
    private val state: StayHistoryListState,
) {
    /**
     * The title counts upcoming stays and the badge count sums their nights. For example, stayCount
     * values 0 and 3 give 2 stays and 4 nights.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) = TextHeader(
        text = String.upcomingStaysTitle(state.upcomingStays.size),
        // A stay without a count still counts as one night.
        count = state.upcomingStays.sumOf { stay: Stay ->
            if (stay.stayCount == 0) 1 else stay.stayCount
        },
    )
}
