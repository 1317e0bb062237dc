/*
 * Private composable that forwards every argument of an expandable setup-weeks list item, in the
 * same order, to SetupWeeksListItemMixAccordionView and adds no logic of its own. The MutableState
 * holders for editing, selection, pending nights and item loading are passed as the same objects,
 * so changes made inside the accordion view are visible to any other code holding them.
 */
package com.calretix.ember.presentation.screens.flex.setup_weeks.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.data.models.flex.draft.block.Block
import com.calretix.ember.data.models.flex.week.night.Night
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.flex.CheckInCheckOutSelection

import kotlinx.coroutines.CoroutineScope

// Content shown inside the item's AnimatedVisibility block.
@Composable
private fun AnimatedVisibilityScope.SetupWeeksListItemAccordionContent(
    loading: Boolean,
    context: FlexHomeBookingContext,
    notificationPresenter: EMNotificationPresenter,
    blocks: List<Block>,
    calendarIsEditingState: MutableState<Boolean>,
    calendarSelectionState: MutableState<CheckInCheckOutSelection>,
    pendingNightsState: MutableState<List<Night>>,
    scope: CoroutineScope,
    updateNights: suspend (List<Night>) -> Unit,
    itemLoadingState: MutableState<Boolean>,
    multiAddOnClick: () -> Unit,
    nights: List<Night>,
    multiEditOnClick: () -> Unit,
    expandOnClick: (Boolean) -> Unit
) {
    // The arguments are positional. If the parameters in either signature are reordered without
    // matching the other, same-typed values are silently swapped: calendarIsEditingState and
    // itemLoadingState are both MutableState<Boolean>, and multiAddOnClick and multiEditOnClick
    // are both () -> Unit.
    SetupWeeksListItemMixAccordionView(
        loading,
        context,
        notificationPresenter,
        blocks,
        calendarIsEditingState,
        calendarSelectionState,
        pendingNightsState,
        scope,
        updateNights,
        itemLoadingState,
        multiAddOnClick,
        nights,
        multiEditOnClick,
        expandOnClick
    )
}
