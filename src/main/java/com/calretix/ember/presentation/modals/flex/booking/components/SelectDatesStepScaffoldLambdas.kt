/*
 * Builds setter callbacks for the select-dates step. Each function wraps a MutableState and
 * returns a lambda that writes whatever value it receives into that state, so composables reading
 * it recompose.
 */
package com.calretix.ember.presentation.modals.flex.booking.components

import androidx.compose.runtime.MutableState
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.presentation.components.flex.CheckInCheckOutSelection

/**
 * Each call returns a new lambda holding a reference to the caller's state.
 */
internal fun selectDatesSelectionHandler(
    selection: MutableState<CheckInCheckOutSelection>,
) = { sel: CheckInCheckOutSelection ->
    selection.value = sel
}

internal fun selectDatesPetPreferenceHandler(
    petPreference: MutableState<Boolean>,
) = { pref: Boolean ->
    petPreference.value = pref
}

internal fun selectDatesCleaningOptionHandler(
    cleaningOption: MutableState<CleaningOption.Type>,
) = { option: CleaningOption.Type ->
    cleaningOption.value = option
}
