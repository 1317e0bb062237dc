/*
 * Keeps the inputs for editing one stay, plus two observable values: a loading flag and the
 * current step. The step starts at date selection. Its state comes from the home's pet rules, the
 * cleaning options this user may pick, and the stay's current values.
 */
package com.calretix.ember.presentation.modals.flex.booking.edit_single_stay

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.home.availableCleaningOptionsByUserID
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.modals.flex.booking.edit_booking.components.SelectDatesStepState

data class FlexEditSingleStayModalState(
    val modalState: EMModalState,
    val userID: String,
    val home: Home,
    val stay: Stay,
    val stays: List<Stay>,
    val weeks: List<Week>,
    val context: FlexHomeBookingContext,
) {
    /**
     * Starts false; being Compose state, a change recomposes readers.
     */
    var loading by mutableStateOf(false)

    /**
     * Built once for each instance. Pet permission and notes come from home, cleaning options come
     * from availableCleaningOptionsByUserID(userID), and dates, pets and cleaning type are read
     * from stay inside SelectDatesStepState.
     */
    var step: FlexEditSingleStayModalStep by mutableStateOf(
        FlexEditSingleStayModalStep.SelectDates(
            state = SelectDatesStepState(
                canBringPets = home.petsAllowed,
                petPolicyNotes = home.petPolicyDetails,
                availableCleaningOptions = home.availableCleaningOptionsByUserID(userID),
                stay = stay,
                context = context
            )
        )
    )
}
