/*
 * Suspending handler for picking a Setting on a list item; it is a single expression that forwards
 * the setting and all its other arguments to handleUpdateSetting. Unlike the cancel/save path, it
 * computes no fallback list of nights itself. It also passes on a CoroutineScope, the map of
 * disabled settings with their reasons, and the expand-state callback. Its return type is inferred
 * from handleUpdateSetting, so it changes whenever that function's does.
 */
package com.calretix.ember.presentation.screens.flex.week_settings.weeks_tab.components.list_item

import androidx.compose.runtime.MutableState

import com.calretix.ember.common.ClientError
import com.calretix.ember.common.FlexWeekNightSettingDisabledReason
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.night.Night
import com.calretix.ember.data.models.flex.week.night.Segment
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.flex.CheckInCheckOutSelection

import kotlinx.coroutines.CoroutineScope

/**
 * Every argument is passed by name, so the several MutableState parameters of like types cannot be
 * swapped by reordering either signature. Placing setting last has no effect, since named
 * arguments don't depend on order.
 */
internal suspend fun listItemSettingUpdate(
    setting: Setting,
    disabledOptionsMap: Map<Setting, FlexWeekNightSettingDisabledReason>,
    nights: List<Night>,
    expandedOnChange: (Boolean) -> Unit,
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    notificationPresenter: EMNotificationPresenter,
    presentedPrompt: MutableState<Prompt>,
    pendingNights: MutableState<List<Night>?>,
    calendarIsEditing: MutableState<Boolean>,
    selection: MutableState<CheckInCheckOutSelection>,
    disabledReason: ClientError,
    updateNights: suspend (nights: List<Segment>) -> Pair<List<Week>, List<Stay>>,
    stays: List<Stay>,
    availableCleaningOptions: List<CleaningOption.Type>,
    openEditCleaningPreferenceModal: (Stay) -> Unit
) = handleUpdateSetting(
    disabledOptionsMap = disabledOptionsMap,
    nights = nights,
    expandedOnChange = expandedOnChange,
    scope = scope,
    loading = loading,
    notificationPresenter = notificationPresenter,
    presentedPrompt = presentedPrompt,
    pendingNights = pendingNights,
    calendarIsEditing = calendarIsEditing,
    selection = selection,
    disabledReason = disabledReason,
    updateNights = updateNights,
    stays = stays,
    availableCleaningOptions = availableCleaningOptions,
    openEditCleaningPreferenceModal = openEditCleaningPreferenceModal,
    setting = setting
)
