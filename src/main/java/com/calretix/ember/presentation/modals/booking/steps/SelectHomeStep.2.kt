package com.calretix.ember.presentation.modals.booking.steps

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.presentation.modals.booking.components.BookingModalStep
import com.calretix.ember.presentation.modals.booking.components.StepScaffold

/**
 * Booking modal step for selecting a home.
 *
 * @property homes List of homes to display.
 * @property availabilityConfHomeIDMap map that matches the homeID of an availability conf to its corresponding home
 * @property homeOnClick Optional callback to invoke when home is selected.
 * @property closeOnClick Optional callback to invoke when the close button is clicked.
 */
class SelectHomeStep(
    val homes: List<Home>,
    val availabilityConfHomeIDMap: Map<Int, BookingAvailabilityConf> = emptyMap(),
    val homeOnClick: ((home: Home) -> Unit)? = null,
    val closeOnClick: (() -> Unit)? = null,
) : BookingModalStep {

    /**
     * Generates the content for the step.
     * 
     * @param contentPadding Content padding to apply to lazy columns.
     */
    @Composable
    override fun StepContent(contentPadding: PaddingValues) {
        // The close callback is wrapped so the header always receives a non-null lambda. With no
        // closeOnClick set, tapping close does nothing. homeOnClick is passed through unchanged
        // and may be null.
        StepScaffold(
            bodyScope = {
                SelectHomeStepBody(
                    bodyScope = this,
                    homes = homes,
                    availabilityConfHomeIDMap = availabilityConfHomeIDMap,
                    homeOnClick = homeOnClick
                )
            },
            headerContent = {
                SelectHomeStepHeader(
                    closeOnClick = {
                        closeOnClick?.invoke()
                    },
                )
            },
            contentPadding = contentPadding
        )
    }
}
