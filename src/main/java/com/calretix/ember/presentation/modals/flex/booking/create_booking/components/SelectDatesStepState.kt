/*
 * Holds the fixed inputs and the editable choices for the create-booking date step. The pet rules,
 * cleaning options and booking context are set once. The check-in/check-out selection, pet
 * preference and cleaning option are Compose state, each seeded from its matching initial value.
 */
package com.calretix.ember.presentation.modals.flex.booking.create_booking.components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.presentation.components.flex.CheckInCheckOutSelection

data class SelectDatesStepState(
    val canBringPets: Boolean = true,
    val petPolicyNotes: List<String> = emptyList(),
    val availableCleaningOptions: List<CleaningOption> = emptyList(),
    val context: FlexHomeBookingContext,
    val initialSelection: CheckInCheckOutSelection? = null,
    val initialPetPreference: Boolean = false,
    val initialCleaningOption: CleaningOption.Type = CleaningOption.Type.PRO_CLEAN
) {
    /**
     * Declared in the class body, so these three properties are outside the data class equals and
     * copy, and a copy starts again from the initial values.
     */
    var selection by mutableStateOf(initialSelection)
    var petPreference by mutableStateOf(initialPetPreference)
    var cleaningOption by mutableStateOf(initialCleaningOption)
}
