/*
 * Holds two reusable composable lambdas. The first draws a SelectDatesStepState's sheet content
 * inside a FlexBookingModalScaffoldScope. The second builds a mock booking scenario: a home, two
 * stays, an availability config that blocks those stays, and two weeks. It shows the edit-dates
 * step in FlexBookingModalScaffold and passes the first lambda as its sheetContent. Every mock
 * value sits in remember, so it is built once per composition and kept across recompositions.
 */
package com.calretix.ember.presentation.modals.flex.booking.edit_booking.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.internal.composableLambdaInstance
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

internal object ComposableSingletonsSelectDatesStepKt {
    /** readonly lambda with type "FlexBookingModalScaffoldScope.(androidx.compose.foundation.layout.PaddingValues, com.calretix.ember.presentation.modals.flex.booking.edit_booking.components.SelectDatesStepState) -> kotlin.Unit" */
    val lambda_1: @Composable FlexBookingModalScaffoldScope.(PaddingValues, SelectDatesStepState) -> Unit =
        composableLambdaInstance(-2133997195, false) @Composable { scope: FlexBookingModalScaffoldScope, it: PaddingValues, state: SelectDatesStepState ->
            state.SheetContent(scaffoldScope = scope, paddingValues = it)
        } as @Composable FlexBookingModalScaffoldScope.(PaddingValues, SelectDatesStepState) -> Unit

    /** readonly lambda with type "() -> kotlin.Unit" */
    val lambda_2: @Composable () -> Unit =
        composableLambdaInstance(-1713136528, false) @Composable {
            // The scope is tied to this composition, so a save coroutine still running when the
            // composable leaves is cancelled.
            val coroutineScope = rememberCoroutineScope()

            val home = remember {
                createMockHome()
            }

            // TemporalAdjusters.next is strictly after today. On a Monday this gives tomorrow, and
            // on a Tuesday it gives the Tuesday seven days later.
            val firstCheckInDate = remember {
                LocalDate
                    .now()
                    .with(TemporalAdjusters.next(DayOfWeek.TUESDAY))
            }

            // Counting from a Tuesday, the first stay runs Saturday (+4) to Monday (+6). The
            // second runs Friday (+10) to Tuesday (+14).
            val stays = remember {
                listOf(
                    createMockStay(
                        checkIn = firstCheckInDate.plusDays(4),
                        checkOut = firstCheckInDate.plusDays(6),
                        homeId = home.id
                    ),
                    createMockStay(
                        checkIn = firstCheckInDate.plusDays(10),
                        checkOut = firstCheckInDate.plusDays(14),
                        homeId = home.id
                    )
                )
            }

            // Each stay becomes one BOOKED_SELF unavailable window with the same start and end
            // dates. This keeps the config in step with the stays list.
            val conf = remember {
                createMockBookingAvailabilityConf(
                    unavailableStayWindows = stays.map { stay ->
                        createMockUnavailableWindow(
                            type = UnavailableStayWindow.Type.BOOKED_SELF,
                            start = stay.checkIn,
                            end = stay.checkOut
                        )
                    }
                )
            }

            // The weeks start at firstCheckInDate and one week later.
            val weeks = remember {
                (0..<2).map { weeksToAdd ->
                    var week = createMockFlexWeek(
                        home = home,
                        start = firstCheckInDate.plusWeeks(weeksToAdd.toLong())
                    )
                    // The result of update is copied back into the week, so each week's nights are
                    // built from the same stays list.
                    week = week.copy(nights = week.nights.update(stays))
                    week
                }
            }

            // editingStayID is the first stay's id, the same stay given to the step state below.
            // The context and the step therefore refer to one booking.
            val context = remember {
                FlexHomeBookingContext(
                    home = home,
                    weeks = weeks,
                    availabilityConfig = conf,
                    editingStayID = stays[0].id
                )
            }

            val state = remember {
                SelectDatesStepState(
                    canBringPets = true,
                    availableCleaningOptions = home.cleaningOptions,
                    stay = stays[0],
                    context = context
                )
            }

            // Holding this flag in state makes the scaffold recompose when a save starts or ends.
            val loading = remember { mutableStateOf(false) }

            FlexBookingModalScaffold(
                step = state,
                loading = loading.value,
                bottomBarContent = { bottomBarState ->
                    bottomBarState.BottomBarContent(
                        scaffoldScope = this,
                        cancelTitle = "Cancel",
                        cancelOnClick = {},
                        saveOnClick = { _, _, _ ->
                            coroutineScope.launch {
                                // The save callback ignores its three arguments and only shows
                                // loading for about 1000 ms.
                                loading.value = true
                                delay(1000)
                                loading.value = false
                            }
                        }
                    )
                },
                sheetContent = ComposableSingletonsSelectDatesStepKt.lambda_1
            )
        } as @Composable () -> Unit
}
