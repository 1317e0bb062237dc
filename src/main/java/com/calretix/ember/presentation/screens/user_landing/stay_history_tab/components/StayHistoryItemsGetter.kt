/*
 * Adds one card per stay to a lazy list, acting as a function object that the caller invokes once
 * per group of stays with a date flag and a click handler. It reads the home list and the
 * show-home flag from the shared StayHistoryListState, and binds each handler to its stay before
 * passing it to StayHistoryListItem.
 */
package com.calretix.ember.presentation.screens.user_landing.stay_history_tab.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calretix.ember.data.models.stay.Stay

/**
 * Generates the list items for one group of stays.
 */
internal class StayHistoryItemsGetter(
    private val scope: LazyListScope,
    private val state: StayHistoryListState,
    private val futurePenaltyOnClick: ((Stay) -> Unit)?,
    private val pastPenaltyOnClick: ((Stay) -> Unit)?,
) : (List<Stay>, Boolean, ((Stay) -> Unit)?) -> Unit {
    /**
     * Adds one card per stay to the lazy list. The last card gets extra bottom padding.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(
        stays: List<Stay>,
        showDateCardsInactive: Boolean,
        onClick: ((Stay) -> Unit)?,
    ) {
        // StayIdKey gives each item a key, which animateItemPlacement needs in order to animate
        // reordering.
        scope.itemsIndexed(
            items = stays,
            key = StayIdKey,
        ) { index, stay ->
            val isLastItem = index == stays.size - 1
            // Paddings add up, so the last card gets 24 + 12 = 36 dp below it and every other card
            // gets 12 dp.
            val itemModifier = Modifier
                .padding(bottom = if (isLastItem) 24.dp else 0.dp)
                .padding(horizontal = 24.dp)
                // Keep a small space between cards without changing the column arrangement.
                .padding(bottom = 12.dp)
                .animateItemPlacement()
            // The search is linear for each card, and home is null when no home has the stay's
            // homeID.
            val home = state.homes.find { home -> home.id == stay.homeID }
            // showHome is true only when no home is selected and there is more than one home.
            StayHistoryListItem(
                modifier = itemModifier,
                home = home,
                stay = stay,
                showHome = state.showHomeOnStayCards,
                showDate = showDateCardsInactive,
                onClick = StayClickAction(onClick, stay),
                futurePenaltyOnClick = FuturePenaltyAction(futurePenaltyOnClick, stay),
                pastPenaltyOnClick = PastPenaltyAction(pastPenaltyOnClick, stay),
            )
        }
    }
}
