/*
 * Private save action for a week item's pending nights: it reads the pending list and, if one is
 * present, launches a coroutine that passes the nights, the update callback, the notification
 * presenter and the editing, selection and loading states to handleUpdateNights.
 */
package com.calretix.ember.presentation.screens.flex.setup_weeks.components

import androidx.compose.runtime.MutableState

import com.calretix.ember.data.models.flex.week.night.Night
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.flex.CheckInCheckOutSelection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun SetupWeeksListItemSaveNightsAction(
    pendingNightsState: MutableState<List<Night>>,
    scope: CoroutineScope,
    updateNights: suspend (List<Night>) -> Unit,
    notificationPresenter: EMNotificationPresenter,
    itemLoadingState: MutableState<Boolean>,
    calendarIsEditingState: MutableState<Boolean>,
    calendarSelectionState: MutableState<CheckInCheckOutSelection>,
) {
    // The list is captured once here, so the launched coroutine uses this value even if
    // pendingNightsState changes before it runs.
    val nights = getPendingNights(pendingNightsState)
    // When getPendingNights returns null, nothing is launched and no state is touched.
    if (nights != null) {
        // The function returns immediately after launching. The suspend update runs later inside
        // scope and is cancelled if that scope is cancelled.
        scope.launch {
            handleUpdateNights(
                updateNights,
                notificationPresenter,
                itemLoadingState,
                calendarIsEditingState,
                pendingNightsState,
                calendarSelectionState,
                nights
            )
        }
    }
}
