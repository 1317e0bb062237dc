/*
 * Holds the editable state of a date-selection step for one stay: the pet rules, cleaning choices,
 * stay and booking context are fixed, and three Compose-observable fields start from the stay's
 * own values so the UI can change them.
 */
package com.calretix.ember.presentation.modals.flex.booking.edit_single_stay.components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.components.flex.CheckInCheckOutSelection

data class SelectDatesStepState(
    val canBringPets: Boolean = true,
    val petPolicyNotes: List<String> = emptyList(),
    val availableCleaningOptions: List<CleaningOption> = emptyList(),
    val stay: Stay,
    val context: FlexHomeBookingContext,
) {
    /**
     * These fields sit outside the constructor, so data-class equals and copy ignore them, and a
     * copy starts again from the stay's values.
     */
    var selection by mutableStateOf(CheckInCheckOutSelection(stay.checkIn, stay.checkOut))
    var petPreference by mutableStateOf(stay.petsIncluded)
    var cleaningOption by mutableStateOf(stay.cleaningOption.type)
}
