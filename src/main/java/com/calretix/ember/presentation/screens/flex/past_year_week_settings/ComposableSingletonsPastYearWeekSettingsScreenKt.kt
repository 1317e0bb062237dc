/*
 * Supplies a composable preview body that builds a mock home, a booking availability config and a
 * list of mock flex weeks, then renders PastYearWeekSettingsScreen with them. Each value is held
 * in remember, so recomposition reuses the same mocks and dates instead of recreating them.
 */
package com.calretix.ember.presentation.screens.flex.past_year_week_settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockFlexWeek
import com.calretix.ember.debug.createMockHome
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsPastYearWeekSettingsScreenKt {
    /**
     * Preview content: three consecutive mock weeks starting next Tuesday,
     * followed by the weeks five and seven weeks later.
     */
    internal val `lambda-1`: @Composable () -> Unit =
        @Composable {
            val home = remember { createMockHome() }
            val availabilityConfig = remember { createMockBookingAvailabilityConf() }
            val referenceDate =
                remember {
                    // TemporalAdjusters.next picks a date strictly after today, so on a Tuesday
                    // this gives the Tuesday seven days later, never today.
                    LocalDate
                        .now()
                        .with(
                            TemporalAdjusters.next(
                                DayOfWeek.TUESDAY,
                            ),
                        )
                }
            val weeks =
                remember {
                    (0..2).map { createMockFlexWeek(home, start = referenceDate.plusWeeks(it.toLong())) } +
                        listOf(
                            createMockFlexWeek(home, start = referenceDate.plusWeeks(5)),
                            createMockFlexWeek(home, start = referenceDate.plusWeeks(7)),
                        )
                }

            // The year comes from the reference date alone; from a reference of 1 December, the
            // week seven weeks later starts on 19 January of the next year.
            PastYearWeekSettingsScreen(
                home = home,
                availabilityConfig = availabilityConfig,
                year = referenceDate.year,
                weeks = weeks,
            )
        }
}
