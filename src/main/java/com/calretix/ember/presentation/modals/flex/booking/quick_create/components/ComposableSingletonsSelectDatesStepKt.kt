/*
 * Builds a preview of the date-selection step. Mock home and availability data form a booking
 * context, which seeds a step state that the scaffold renders through a shared sheet-content
 * lambda.
 */
package com.calretix.ember.presentation.modals.flex.booking.quick_create.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.presentation.modals.flex.booking.components.FlexBookingModalScaffold
import com.calretix.ember.presentation.modals.flex.booking.components.FlexBookingModalScaffoldScope

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

internal object ComposableSingletonsSelectDatesStepKt {
    /**
     * Passes the scaffold scope on as the receiver, so the step's sheet content can use it
     * together with the scaffold's inner padding.
     */
    internal val lambda_1: @Composable FlexBookingModalScaffoldScope.(PaddingValues, SelectDatesStepState) -> Unit =
        { innerPadding, stepState ->
            stepState.SheetContent(
                scaffoldScope = this,
                paddingValues = innerPadding
            )
        }

    /**
     * Renders the Select Dates step inside the Flex Booking scaffold, using mock data
     * starting next Tuesday and spanning two weeks.
     */
    internal val lambda_2: @Composable () -> Unit = {
        val nextStart = remember {
            // TemporalAdjusters.next is strictly after today, so on a Tuesday this gives the
            // Tuesday a week later; remember keeps the date fixed across recompositions.
            LocalDate
                .now()
                .with(TemporalAdjusters.next(DayOfWeek.TUESDAY))
        }

        // mock home
        val home = remember { createMockHome() }
        val conf = remember { createMockBookingAvailabilityConf() }
        
        val context = remember {
            // End falls exactly 14 days after start, so the range also ends on a Tuesday.
            FlexHomeBookingContext(
                start = nextStart,
                end = nextStart.plusWeeks(2),
                home = home,
                availabilityConfig = conf
            )
        }

        val state = remember { SelectDatesStepState(context) }

        FlexBookingModalScaffold(
            step = state,
            sheetContent = lambda_1
        )
    }
}
