/*
 * Provides a composable that renders the select-dates step's sheet content, and a preview that
 * builds a home, two stays, an availability config, two weeks and a booking context from mock
 * builders, then shows them in FlexBookingModalScaffold. One mock stay list drives both the
 * unavailable windows and the week nights, and its first stay is the one being edited. The preview
 * passes the first lambda as the scaffold's sheet content.
 */
package com.calretix.ember.presentation.modals.flex.booking.edit_single_stay.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.data.models.booking_availability_conf.UnavailableStayWindow
import com.calretix.ember.data.models.flex.week.night.update
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockFlexWeek
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.debug.createMockUnavailableWindow
import com.calretix.ember.presentation.modals.flex.booking.components.FlexBookingModalScaffold
import com.calretix.ember.presentation.modals.flex.booking.components.FlexBookingModalScaffoldScope
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ComposableSingletonsSelectDatesStepKt {

    /**
     * Hands the scaffold's padding and scope to the step state, which draws the sheet body itself.
     */
    internal val lambda_1: @Composable (
        FlexBookingModalScaffoldScope,
        PaddingValues,
        SelectDatesStepState,
    ) -> Unit = { scaffoldScope, paddingValues, stepState ->
        stepState.SheetContent(
            paddingValues = paddingValues,
            scaffoldScope = scaffoldScope
        )
    }

    // Preview of the select-dates step built from mock data; pressing next simulates a one-second load.
    internal val lambda_2: @Composable () -> Unit = {
        val coroutineScope = rememberCoroutineScope()

        val mockHome = remember { createMockHome() }
        val startingCheckIn = remember { LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY)) }
        val mockStays = remember {
            // TemporalAdjusters.next is strictly after today, so on a Tuesday the start is a week
            // ahead. Offsets from that Tuesday give stays of Saturday to Monday (days 4 to 6) and
            // Friday to the following Tuesday (days 10 to 14).
            listOf(
                createMockStay(
                    checkIn = startingCheckIn.plusDays(4),
                    checkOut = startingCheckIn.plusDays(6),
                    homeId = mockHome.id
                ),
                createMockStay(
                    checkIn = startingCheckIn.plusDays(10),
                    checkOut = startingCheckIn.plusDays(14),
                    homeId = mockHome.id
                )
            )
        }
        val mockConf = remember {
            createMockBookingAvailabilityConf(
                unavailableStayWindows = mockStays.map {
                    // Each mock stay becomes a BOOKED_SELF window from its check-in to its
                    // check-out.
                    createMockUnavailableWindow(
                        type = UnavailableStayWindow.Type.BOOKED_SELF,
                        start = it.checkIn,
                        end = it.checkOut
                    )
                }
            )
        }
        val mockWeeks = remember {
            List(2) {
                // The index gives week starts at 0 and 1 week after the starting Tuesday.
                createMockFlexWeek(home = mockHome, start = startingCheckIn.plusWeeks(it.toLong())).run {
                    // The nights are updated from the same stays, so they stay consistent with the
                    // unavailable windows.
                    copy(nights = nights.update(mockStays))
                }
            }
        }
        val flexBookingContext = remember {
            // The edited stay is the first mock stay, which is the same stay given to the step
            // state below.
            FlexHomeBookingContext(
                home = mockHome,
                weeks = mockWeeks,
                availabilityConfig = mockConf,
                editingStayID = mockStays[0].id
            )
        }
        val stepState = remember {
            SelectDatesStepState(
                canBringPets = true,
                availableCleaningOptions = mockHome.cleaningOptions,
                stay = mockStays[0],
                context = flexBookingContext
            )
        }

        val isLoading = remember { mutableStateOf(false) }

        FlexBookingModalScaffold(step = stepState, loading = isLoading.value, bottomBarContent = { stepState1 ->
            stepState1.BottomBarContent(
                scaffoldScope = this,
                cancelOnClick = {},
                saveOnClick = { context, selectedSlots, selectedVariant ->
                    coroutineScope.launch {
                        // The save arguments are ignored. Loading is shown for one second, and the
                        // coroutine belongs to the preview's remembered scope.
                        isLoading.value = true
                        delay(1000)
                        isLoading.value = false
                    }
                }
            )
        }, sheetContent = lambda_1)
    }

}
