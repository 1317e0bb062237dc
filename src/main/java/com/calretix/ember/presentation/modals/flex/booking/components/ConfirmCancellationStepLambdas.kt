/*
 * Holds composable lambdas for the cancellation-confirmation step. Preview passes the scaffold
 * scope, padding and step state to the state's SheetContent. CancellationPreview builds a mock
 * home, flex blocks and stays, wraps them in a ConfirmCancellationStepState, and renders
 * FlexBookingModalScaffold with Preview as its sheet content. Every mock value is built inside
 * remember, so recomposition reuses it rather than recomputing dates.
 */
package com.calretix.ember.presentation.modals.flex.booking.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.data.models.booking_availability_conf.UnavailableStayWindow
import com.calretix.ember.data.models.flex.startEnd
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockFlexBlock
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.debug.createMockUnavailableWindow
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

internal object ConfirmCancellationStepLambdas {
    val Preview = @Composable { scope: FlexBookingModalScaffoldScope,
                                paddingValues: PaddingValues,
                                stepState: ConfirmCancellationStepState ->
        stepState.SheetContent(scaffoldScope = scope, paddingValues = paddingValues)
    }

    val CancellationPreview = @Composable {
        // TemporalAdjusters.next picks the Tuesday strictly after today, so when today is a
        // Tuesday the check-in is seven days away.
        val mockCheckIn = remember { LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY)) }
        val home = remember { createMockHome() }
        val blocks = remember {
            (1..3).map { i ->
                val start = mockCheckIn.plusWeeks(i.toLong())
                // Block i runs from i to i+1 weeks after check-in, giving three back-to-back
                // one-week blocks: weeks 1–2, 2–3 and 3–4.
                val end = mockCheckIn.plusWeeks(i + 1L)
                createMockFlexBlock(start = start, end = end)
            }
        }
        val stays = remember {
            // Each stay starts four days into one block and ends two days into the next, so both
            // stays cross a block boundary.
            listOf(
                createMockStay(homeId = home.id, checkIn = blocks[0].start.plusDays(4), checkOut = blocks[1].start.plusDays(2)),
                createMockStay(homeId = home.id, checkIn = blocks[1].start.plusDays(4), checkOut = blocks[2].start.plusDays(2))
            )
        }
        val stay = remember { stays[0] }
        // Each stay becomes a BOOKED_SELF unavailable window with the same check-in and check-out
        // dates.
        val conf = remember {
            createMockBookingAvailabilityConf(
                unavailableStayWindows = stays.map { createMockUnavailableWindow(
                    type = UnavailableStayWindow.Type.BOOKED_SELF,
                    start = it.checkIn,
                    end = it.checkOut
                )}
            )
        }
        // The first stay is used twice, as the context's editingStayID and as the step's stay, so
        // the step edits a stay that also appears among the booked windows.
        val bookingState = remember {
            val (startDate, endDate) = blocks.startEnd
            ConfirmCancellationStepState(
                context = FlexHomeBookingContext(
                    start = startDate,
                    end = endDate,
                    home = home,
                    availabilityConfig = conf,
                    editingStayID = stay.id
                ),
                stay = stay
            )
        }
        FlexBookingModalScaffold(
            step = bookingState,
            sheetContent = ConfirmCancellationStepLambdas.Preview
        )
    }
}
