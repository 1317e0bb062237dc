/*
 * Suspending handler for the list item's cancel/save action: it settles which list of nights to
 * submit and hands it to handleUpdate, along with the original nights and every other argument
 * unchanged. The MutableState holders are passed as the same objects, so the caller and
 * handleUpdate share loading, prompt, selection, editing and pending-night state. Being suspend,
 * it must run in a coroutine.
 */
package com.calretix.ember.presentation.screens.flex.week_settings.weeks_tab.components.list_item

import androidx.compose.runtime.MutableState

import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.night.Night
import com.calretix.ember.data.models.flex.week.night.Segment
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.flex.CheckInCheckOutSelection

internal suspend fun listItemCancelSaveUpdate(
    nights: List<Night>,
    pendingNights: MutableState<List<Night>?>,
    disabledReason: ClientError,
    updateNights: suspend (nights: List<Segment>) -> Pair<List<Week>, List<Stay>>,
    stays: List<Stay>,
    availableCleaningOptions: List<CleaningOption.Type>,
    notificationPresenter: EMNotificationPresenter,
    loading: MutableState<Boolean>,
    openEditCleaningPreferenceModal: (Stay) -> Unit,
    calendarIsEditing: MutableState<Boolean>,
    presentedPrompt: MutableState<Prompt>,
    selection: MutableState<CheckInCheckOutSelection>
) {
    // A null pending value means no edits are staged, so the current nights are used. For example,
    // pending null with 7 nights gives those same 7 nights, while any staged list replaces them
    // entirely.
    val newNights = pendingNights.value ?: nights
    handleUpdate(
        nights = nights,
        pendingNights = pendingNights,
        disabledReason = disabledReason,
        updateNights = updateNights,
        stays = stays,
        availableCleaningOptions = availableCleaningOptions,
        notificationPresenter = notificationPresenter,
        loading = loading,
        openEditCleaningPreferenceModal = openEditCleaningPreferenceModal,
        calendarIsEditing = calendarIsEditing,
        presentedPrompt = presentedPrompt,
        selection = selection,
        newNights = newNights
    )
}
