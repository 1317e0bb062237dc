/*
 * Bundles one create-booking modal's fixed inputs with the Compose state that drives it. Cleaning
 * options and a booking context are derived once from the constructor values, and the first step
 * is built from them. loading and step are snapshot state, so composables reading them recompose
 * when they are reassigned.
 */
package com.calretix.ember.presentation.modals.flex.booking.create_booking

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.home.availableCleaningOptionsByUserID
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.modals.flex.booking.create_booking.components.SelectDatesStepState

data class FlexCreateBookingModalState(
    val modalState: EMModalState,
    val userID: String,
    val home: Home,
    val availabilityConfig: BookingAvailabilityConf,
    val weeks: List<Week>,
    val stays: List<Stay>
) {
    val availableCleaningOptions: List<CleaningOption> = home.availableCleaningOptionsByUserID(userID)
    val context: FlexHomeBookingContext = FlexHomeBookingContext(
        home = home,
        weeks = weeks,
        availabilityConfig = availabilityConfig
    )


    /**
     * Declared in the body, so loading and step are left out of equals, hashCode and copy; a copy
     * starts again at false and SelectDates.
     */
    var loading: Boolean by mutableStateOf(false)
    /**
     * Must stay below availableCleaningOptions and context, since initializers run in order and
     * would otherwise see them unset.
     */
    var step: CreateBookingModalStep by mutableStateOf(CreateBookingModalStep.SelectDates(SelectDatesStepState(
        home.petsAllowed,
        home.petPolicyDetails,
        availableCleaningOptions,
        context
    )))


}
