/*
 * Renders one flex draft card for a lazy list slot, using the FlexDraftInfo at that slot's index.
 * The card shows as loading while its (home id, draft year) pair is in the shared
 * flexHomeYearLoading list. When its countdown ends, it calls the refresh callback for that entry.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.calretix.ember.presentation.screens.user_landing.home_tab.components.flex_draft_card.FlexDraftCard

// FLEX DRAFT ITEM CONTENT
internal class FlexDraftItem(
    private val flexDraftInfo: List<FlexDraftInfo>,
    private val navController: NavController,
    private val showMultiHomeIndicator: Boolean,
    private val flexHomeYearLoading: SnapshotStateList<Pair<Int, Int>>,
    private val handleFlexHomeYearRefresh: (Int, Int) -> Unit
) {

    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        val flexInfo = flexDraftInfo[index]

        // flexHomeYearLoading is a snapshot list that is read here, so adding or removing a pair
        // such as (7, 2025) in handleFlexHomeYearRefresh recomposes this card with a new loading
        // flag. Pairs must be in (home id, year) order to match.
        FlexDraftCard(
            modifier = Modifier.padding(vertical = 8.dp, horizontal = 24.dp),
            navController = navController,
            showMultiHomeIndicator = showMultiHomeIndicator,
            home = flexInfo.home,
            draft = flexInfo.draft,
            draftIndex = flexInfo.index,
            loading = flexHomeYearLoading.contains(flexInfo.home.id to flexInfo.draft.year),
            onCountdownEnded = HandleFlexHomeYearRefreshAction(handleFlexHomeYearRefresh, flexInfo)
        )
    }
}
