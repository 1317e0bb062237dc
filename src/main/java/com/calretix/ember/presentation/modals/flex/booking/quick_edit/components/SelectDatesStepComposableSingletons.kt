/*
 * Holds the composable lambdas for a preview of the select-dates step. lambda2 builds a booking
 * context from mock home and availability data, wraps it in a SelectDatesStepState and passes that
 * to FlexBookingModalScaffold together with lambda1. lambda1 then draws the state's sheet content
 * using the scaffold scope and padding it is given.
 */
package com.calretix.ember.presentation.modals.flex.booking.quick_edit.components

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

internal object SelectDatesStepComposableSingletons {

    // ── Composable lambdas ────────────────────────────────────────────────────

    internal val lambda1: @Composable (FlexBookingModalScaffoldScope, PaddingValues, SelectDatesStepState) -> Unit =
        { scope, pv, stepState -> stepState.SheetContent(scaffoldScope = scope, paddingValues = pv) }

    // Scaffold filled with mock home and availability data
    internal val lambda2: @Composable () -> Unit =
        {
            val mockHome = remember { createMockHome() }

            val checkInDate = remember {
                // TemporalAdjusters.next always moves strictly forward, so on a Tuesday the
                // check-in lands seven days later rather than today; the check-out then follows 28
                // days after it.
                LocalDate.now()
                    .with(TemporalAdjusters.next(DayOfWeek.TUESDAY))
            }
            val checkOutDate = remember { checkInDate.plusWeeks(4) }

            val mockConf = remember { createMockBookingAvailabilityConf() }

            val context = remember {
                // remember without keys keeps one context, and therefore one step state, across
                // recompositions, so edits made in the preview survive redraws.
                FlexHomeBookingContext(
                    start = checkInDate,
                    end = checkOutDate,
                    home = mockHome,
                    availabilityConfig = mockConf,
                )
            }

            val stepState = remember { SelectDatesStepState(context = context) }

            FlexBookingModalScaffold(
                step = stepState,
                sheetContent = SelectDatesStepComposableSingletons.lambda1,
            )
        }
}
