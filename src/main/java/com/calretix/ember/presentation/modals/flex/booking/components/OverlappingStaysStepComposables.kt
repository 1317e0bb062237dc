/*
 * Defines shared composable lambdas that preview the overlapping-stays booking step with mock
 * data. The third lambda builds three consecutive mock flex weeks for one mock home and marks
 * every night as a stay. It then splits those nights into stays and hands a remembered
 * OverlappingStaysStepState to FlexBookingModalScaffold. The first two lambdas fill the scaffold's
 * bottom-bar and sheet slots by forwarding the scope, and for the sheet the padding, to the
 * state's own composables.
 */
package com.calretix.ember.presentation.modals.flex.booking.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.data.models.flex.week.night.splitIntoStays
import com.calretix.ember.data.models.flex.week.nights
import com.calretix.ember.debug.createMockFlexWeek
import com.calretix.ember.debug.createMockHome
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

object ComposableSingletonsOverlappingStaysStepKt {
    @Suppress("ktlint:standard:function-naming")
    internal val `lambda-1`: @Composable FlexBookingModalScaffoldScope.(OverlappingStaysStepState) -> Unit =
        composableLambdaInstance(-1756298995, false) @Composable { scope: FlexBookingModalScaffoldScope, state: OverlappingStaysStepState ->
            state.BottomBarContent(scaffoldScope = scope)
        } as @Composable FlexBookingModalScaffoldScope.(OverlappingStaysStepState) -> Unit

    @Suppress("ktlint:standard:function-naming")
    internal val `lambda-2`: @Composable FlexBookingModalScaffoldScope.(PaddingValues, OverlappingStaysStepState) -> Unit =
        composableLambdaInstance(-343968333, false) @Composable { scope: FlexBookingModalScaffoldScope, pv: PaddingValues, state: OverlappingStaysStepState ->
            state.SheetContent(scaffoldScope = scope, paddingValues = pv)
        } as @Composable FlexBookingModalScaffoldScope.(PaddingValues, OverlappingStaysStepState) -> Unit

    @Suppress("ktlint:standard:function-naming")
    internal val `lambda-3`: @Composable () -> Unit =
        composableLambdaInstance(-1081111822, false) @Composable {
            val home = createMockHome()
            // Dates depend on today: next() picks the Tuesday strictly after today, so on a
            // Tuesday the start is seven days later.
            val start = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY))
            val end = start.plusWeeks(1L)
            // Three consecutive weeks, each week's nights marked as its own stay.
            val weeks = (0..2).map { index ->
                val week = createMockFlexWeek(
                    home,
                    start = start.plusWeeks(index.toLong()),
                    end = end.plusWeeks(index.toLong()),
                )
                // Week index 0, 1 and 2 yield stay ids stay-0, stay-1 and stay-2, giving each week
                // its own id.
                week.copy(
                    nights = week.nights.map { it.copy(setting = Setting.STAY, stayID = "stay-$index") },
                )
            }
            // stays.first() below throws if this list comes back empty.
            val stays = weeks.nights.splitIntoStays()
            // remember keeps the state built on first composition; later recompositions rebuild
            // the mock data above but do not use it.
            val state = remember {
                // The first stay becomes the current one, and the full list, which includes it, is
                // passed as the overlapping stays.
                OverlappingStaysStepState(
                    stay = stays.first(),
                    overlappingStays = stays,
                )
            }

            // The scaffold takes the state as its step and draws its bottom bar and sheet through
            // lambda-1 and lambda-2.
            FlexBookingModalScaffold(
                step = state,
                bottomBarContent = `lambda-1`,
                sheetContent = `lambda-2`,
            )
        } as @Composable () -> Unit
}
