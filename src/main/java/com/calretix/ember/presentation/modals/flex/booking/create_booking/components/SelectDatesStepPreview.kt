/*
 * Renders a Compose preview of the select-dates booking step using mock data. A mock home and
 * availability config feed two consecutive weeks, starting on the next Tuesday, with every night
 * set to RENT. These are wrapped in a booking context and step state and shown in
 * FlexBookingModalScaffold, where submitting only toggles the loading flag for one second.
 */
package com.calretix.ember.presentation.modals.flex.booking.create_booking.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.Preview
import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockFlexWeek
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.presentation.modals.flex.booking.components.FlexBookingModalScaffold
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// ---------- Preview wrapper (2 weeks, TUESDAY arrival) ----------

@Preview(showBackground = true, name = "Select Dates Step")
@Composable
fun SelectDatesStepPreview() {
    // The scope outlives recompositions, so the fake submit coroutine it launches is not cancelled
    // by a redraw.
    val scope = rememberCoroutineScope()

    val home = remember { createMockHome() }
    val flexBookingAvailabilityConf = remember { createMockBookingAvailabilityConf() }
    // TemporalAdjusters.next is strictly after today, so running the preview on a Tuesday gives
    // the Tuesday seven days later.
    val arrivalDate = remember {
        LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY))
    }

    // Index 0 starts on arrivalDate and index 1 on arrivalDate plus 7 days, giving two
    // back-to-back weeks.
    val flexWeeks = remember {
        (0 until 2).map { idx ->
            val weekStart = arrivalDate.plusWeeks(idx.toLong())
            val base = createMockFlexWeek(
                home = home,
                start = weekStart
            )

            // Make all nights rentable
            base.copy(
                nights = base.nights.map { night ->
                    night.copy(
                        setting = Setting.RENT
                    )
                }
            )
        }
    }
    val bookingContext = remember {
        FlexHomeBookingContext(
            home = home,
            availabilityConfig = flexBookingAvailabilityConf,
            weeks = flexWeeks
        )
    }
    // The step state is remembered so date selections survive recomposition of the preview.
    val stepState = remember {
        SelectDatesStepState(
            true,
            context = bookingContext,
            availableCleaningOptions = home.cleaningOptions
        )
    }
    // This flag drives the scaffold's loading argument.
    var submitting by remember { mutableStateOf(false) }

    FlexBookingModalScaffold(
        step = stepState,
        loading = submitting,
        bottomBarContent = { state ->
            state.BottomBarContent(scaffoldScope = this, cancelOnClick = {}) { _, _, _ ->
                scope.launch {
                    // The three callback arguments are ignored; the flag is set, held for 1000 ms
                    // in a coroutine so the UI thread is not blocked, then cleared.
                    submitting = true
                    delay(1000L)
                    submitting = false
                }
            }
        },
        sheetContent = { paddingValues, state ->
            state.SheetContent(
                scaffoldScope = this,
                paddingValues = paddingValues
            )
        }
    )
}
