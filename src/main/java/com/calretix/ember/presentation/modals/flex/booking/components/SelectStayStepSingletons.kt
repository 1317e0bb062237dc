/*
 * Builds a Compose preview of the stay-selection step and keeps the composable lambda the booking
 * scaffold draws its sheet with. The preview derives mock blocks, stays and weeks, then turns them
 * into a SelectStaysStepState and renders FlexBookingModalScaffold with it. The scaffold receives
 * the lambda-1 property, which calls the private lambda-1 function, which in turn asks the state
 * to draw its sheet. Each property lives once in the object, so every recomposition passes the
 * same lambda instance.
 */
package com.calretix.ember.presentation.modals.flex.booking.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.nights
import com.calretix.ember.data.models.flex.week.night.splitIntoStays
import com.calretix.ember.data.models.flex.week.night.update
import com.calretix.ember.debug.createMockFlexBlock
import com.calretix.ember.debug.createMockFlexWeek
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockStay
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

@Suppress("ClassName")
internal object ComposableSingletonsSelectStayStepKt {
    @Suppress("ktlint:standard:function-naming")
    @Composable
    private fun `lambda-1`(
        scope: FlexBookingModalScaffoldScope,
        paddingValues: PaddingValues,
        state: SelectStaysStepState,
    ) {
        // The scaffold's scope and padding are handed straight to the state's own sheet drawing.
        state.SheetContent(scaffoldScope = scope, paddingValues = paddingValues)
    }

    // Preview: five weekly mock blocks starting next Tuesday, each booked as a stay.
    @Suppress("ktlint:standard:function-naming")
    @Composable
    fun `lambda-2`() {
        val home = remember { createMockHome() }
        val thisTuesday =
            remember { LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.of(DayOfWeek.TUESDAY.value))) }
        val nextTuesday = remember { thisTuesday.plusWeeks(1L) }

        val blocks =
            remember {
                (0..4).map {
                    // Index i gives a block running from thisTuesday plus i weeks to thisTuesday
                    // plus i+1 weeks, so the five blocks sit end to end. Block 2, for example,
                    // spans the third week after thisTuesday and has id 2.
                    createMockFlexBlock(
                        start = thisTuesday.plusWeeks(it.toLong()),
                        end = nextTuesday.plusWeeks(it.toLong()),
                        id = it,
                    )
                }
            }

        val stays =
            remember {
                blocks.map {
                    // Each stay checks in and out on its block's start and end dates for the
                    // single mock home, so the stays match the blocks one to one.
                    createMockStay(
                        checkIn = it.start,
                        checkOut = it.end,
                        homeId = home.id,
                    )
                }
            }

        val state =
            remember {
                // This is computed inside the state's remember, after blocks and stays already
                // exist, so the weeks are built only once per composition together with the state.
                val weeks: List<Week> =
                    blocks.map { block ->
                        createMockFlexWeek(home, block).let {
                            it.copy(
                                nights = it.nights.update(stays),
                            )
                        }
                    }

                SelectStaysStepState(
                    stays =
                        weeks.nights.splitIntoStays(),
                )
            }

        FlexBookingModalScaffold(
            step = state,
            sheetContent = `lambda-1`,
        )
    }

    @Suppress("ktlint:standard:class-naming", "UNCHECKED_CAST")
    internal val `lambda-1`: @Composable (FlexBookingModalScaffoldScope, PaddingValues, SelectStaysStepState) -> Unit =
        composableLambdaInstance(
            -1672513544,
            false,
            @Composable { scope: FlexBookingModalScaffoldScope, paddingValues: PaddingValues, state: SelectStaysStepState ->
                `lambda-1`(scope, paddingValues, state)
            },
        ) as @Composable (FlexBookingModalScaffoldScope, PaddingValues, SelectStaysStepState) -> Unit

    @Suppress("ktlint:standard:class-naming", "UNCHECKED_CAST")
    internal val `lambda-2`: @Composable () -> Unit =
        composableLambdaInstance(
            61054194,
            false,
            @Composable {
                `lambda-2`()
            },
        ) as @Composable () -> Unit
}
