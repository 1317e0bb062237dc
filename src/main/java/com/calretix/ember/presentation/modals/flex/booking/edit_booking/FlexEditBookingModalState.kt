/*
 * Drives the edit-booking modal for one home from its stays, weeks and availability config. The
 * loading flag and the current step are Compose state. The starting step depends on the number of
 * stays. With several stays, the weeks' nights are split into stays, using the pet and cleaning
 * choices looked up by stay ID. createSelectDatesState builds the date step for a given stay and
 * marks its booking context with that stay's ID as editingStayID.
 */
package com.calretix.ember.presentation.modals.flex.booking.edit_booking

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.nights
import com.calretix.ember.data.models.flex.week.night.splitIntoStays
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.home.availableCleaningOptionsByUserID
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.data.models.stay.getCleaningOptionTypeByStayID
import com.calretix.ember.data.models.stay.getPetsIncludedByStayID
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.modals.flex.booking.components.SelectStaysStepState
import com.calretix.ember.presentation.modals.flex.booking.edit_booking.components.SelectDatesStepState

data class FlexEditBookingModalState(
    val modalState: EMModalState,
    val userID: String,
    val home: Home,
    val stays: List<Stay>,
    val weeks: List<Week>,
    val availabilityConfig: BookingAvailabilityConf
) {
    /**
     * Starts false; because it is Compose state, any change recomposes the readers.
     */
    var loading by mutableStateOf(false)

    // No stays is an error, a single stay goes straight to date selection, several stays need a choice first
    var step by mutableStateOf<FlexEditBookingModalStep>(
        when {
            stays.isEmpty() -> FlexEditBookingModalStep.Error
            // Passes null as the first argument and builds the date state from the only stay.
            stays.size == 1 -> FlexEditBookingModalStep.SelectDates(
                null,
                createSelectDatesState(stays.first())
            )
            else -> FlexEditBookingModalStep.SelectStay(
                SelectStaysStepState(
                    weeks.nights.splitIntoStays(
                        stays.getPetsIncludedByStayID(),
                        stays.getCleaningOptionTypeByStayID()
                    )
                )
            )
        }
    )

    /**
     * Uses home, userID, weeks and availabilityConfig, which are constructor properties set before
     * the step initializer runs, so the call from there sees their values.
     */
    fun createSelectDatesState(stay: Stay): SelectDatesStepState {
        return SelectDatesStepState(
            home.petsAllowed,
            home.petPolicyDetails,
            home.availableCleaningOptionsByUserID(userID),
            stay,
            FlexHomeBookingContext(
                home = home,
                weeks = weeks,
                availabilityConfig = availabilityConfig,
                editingStayID = stay.id
            )
        )
    }
}
