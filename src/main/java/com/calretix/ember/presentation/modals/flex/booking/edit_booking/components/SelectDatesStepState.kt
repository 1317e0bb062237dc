/*
 * Holds the editable choices for the date step of editing a booking: the check-in/check-out
 * selection, the pet preference and the cleaning option. Each starts from the existing stay and is
 * kept in Compose state, so the UI recomposes when one changes.
 */
package com.calretix.ember.presentation.modals.flex.booking.edit_booking.components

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
     * Declared in the class body rather than the constructor, so this value and the two below are
     * left out of equals, hashCode and copy. A copy starts again from the stay's values.
     */
    var selection by mutableStateOf(
        CheckInCheckOutSelection(stay.checkIn, stay.checkOut)
    )

    var petPreference by mutableStateOf(stay.petsIncluded)

    var cleaningOption by mutableStateOf(stay.cleaningOption.type)
}
