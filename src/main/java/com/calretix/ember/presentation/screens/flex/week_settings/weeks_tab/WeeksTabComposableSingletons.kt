/*
 * Holds prebuilt composable lambdas for the weeks tab. The first is a past-years section header.
 * The second builds mock data and passes it to WeeksTab. It remembers a mock home, a stays state,
 * an availability config rebuilt whenever stays change, and a list of mock weeks whose nights are
 * updated from the stays. Each lambda sits in a private field and is returned by its accessor, so
 * every call yields the same instance.
 */
package com.calretix.ember.presentation.screens.flex.week_settings.weeks_tab

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.calretix.ember.data.models.booking_availability_conf.UnavailableStayWindow
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.data.models.flex.week.night.setting
import com.calretix.ember.data.models.flex.week.night.update
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockFlexWeek
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockUnavailableWindow
import com.calretix.ember.presentation.screens.flex.components.ListSectionHeader

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

internal object WeeksTabComposableSingletons {

    /**
     * A lazy-list item lambda that shows the header with the past-years text.
     */
    private val lambda1: @Composable (LazyItemScope) -> Unit = {
        ListSectionHeader(
            text = String.pastYearsHeader,
        )
    }

    @Suppress("LocalVariableName")
    internal fun `lambda-1`(): (@Composable (LazyItemScope) -> Unit) = lambda1

    /**
     * Stays starts empty, so on first composition every week's nights are updated against no
     * stays.
     */
    private val lambda2: @Composable (() -> Unit) = {
        var expanded = remember { mutableStateOf(false) }
        val home = remember { createMockHome() }
        val stays = remember { mutableStateOf(emptyList<Stay>()) }
        val bookingAvailabilityConf = remember(
            stays.value,
        ) {
            // Because the remember is keyed on stays.value, a new stays list yields a new config
            // with one booked-self window per stay, spanning its check-in to check-out.
            createMockBookingAvailabilityConf(
                unavailableStayWindows = stays.value.map {
                    createMockUnavailableWindow(
                        type = UnavailableStayWindow.Type.BOOKED_SELF,
                        start = it.checkIn,
                        end = it.checkOut,
                        title = "Unavailable window title",
                        body = "Unavailable window body",
                        stayID = it.id,
                    )
                },
            )
        }
        val flexYears = remember {
            // Anchors the weeks to the next Tuesday; TemporalAdjusters.next is strictly after
            // today, so on a Tuesday it moves seven days ahead.
            val startDate: LocalDate = LocalDate.now()
                .with(TemporalAdjusters.next(DayOfWeek.TUESDAY))
            // The base week has no shared home; it is the template for the offsets and appears in
            // the list with every night set to RENT.
            val week = createMockFlexWeek(start = startDate, blockID = 1)
            // Builds five weeks: one year ahead, the base, block 2 starting at the base's end, and
            // two and three years back. This remember has no keys, so the list is not rebuilt when
            // stays change.
            mutableStateOf(
                listOf(
                    createMockFlexWeek(
                        home = home,
                        start = week.start.plusYears(1),
                        blockID = 1,
                    ),
                    week.copy(
                        nights = week.nights.map {
                            it.copy(
                                setting = Setting.RENT,
                            )
                        },
                    ),
                    createMockFlexWeek(
                        home = home,
                        start = week.end,
                        blockID = 2,
                    ),
                    createMockFlexWeek(
                        home = home,
                        start = week.start.minusYears(2),
                        blockID = 1,
                    ),
                    createMockFlexWeek(
                        home = home,
                        start = week.start.minusYears(3),
                        blockID = 1,
                    )
                ).map { fw ->
                    fw.copy(
                        nights = fw.nights.update(
                            stays = stays.value,
                        ),
                    ).let {
                        // Falls back to RENT when the nights give no setting.
                        it.copy(nightsSetting = it.nights.setting ?: Setting.RENT)
                    }
                }
            )
        }
        WeeksTab(
            stays = stays.value,
            weeks = flexYears.value,
            checkingMeta = home.checkingMeta,
            availabilityConf = bookingAvailabilityConf,
        )
    }

    @Suppress("LocalVariableName")
    internal fun `lambda-2`(): (@Composable (() -> Unit)) = lambda2
}
