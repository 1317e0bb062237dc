/*
 * Builds a sample quick-create booking screen from mock data: one home, five back-to-back week
 * blocks, one stay in the middle block, and availability and context built from those. Each value
 * is wrapped in remember, so the dates stay fixed while the composable stays in composition. The
 * modal and a notification view share one presenter.
 */
package com.calretix.ember.presentation.modals.flex.booking.quick_create

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.data.models.booking_availability_conf.UnavailableStayWindow
import com.calretix.ember.data.models.flex.startEnd
import com.calretix.ember.data.models.flex.week.night.update
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockFlexBlock
import com.calretix.ember.debug.createMockFlexWeek
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.debug.createMockUnavailableWindow
import com.calretix.ember.presentation.components.EMNotificationPresenterView
import com.calretix.ember.presentation.components.rememberEMNotificationPresenter

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

import kotlinx.coroutines.delay

@Suppress("ObjectPropertyName")
internal object ComposableSingletonsFlexBookingQuickCreateModalKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        val emNotificationPresenter = rememberEMNotificationPresenter()
        val mockHome = remember { createMockHome() }

        val nextTuesday = remember {
            // TemporalAdjusters.next is strictly after today, so on a Tuesday this gives the
            // Tuesday one week later.
            LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY))
        }
        val nextFut = remember { nextTuesday.plusWeeks(1) }

        val mockFlexBlocks = remember {
            (0..4).map {
                // Block i runs from nextTuesday plus i weeks to nextTuesday plus i+1 weeks, so
                // block 0 covers days 0 to 7 and block 4 covers days 28 to 35.
                val nextTueFour = nextTuesday.plusWeeks(it.toLong())
                val nextFutFour = nextFut.plusWeeks(it.toLong())
                createMockFlexBlock(
                    start = nextTueFour,
                    end = nextFutFour,
                    id = it
                )
            }
        }

        val stays = remember {
            // Index 2 is the third block, so the single stay spans days 14 to 21 from nextTuesday.
            val mockFlexBlock = mockFlexBlocks[2]
            listOf(
                createMockStay(
                    checkIn = mockFlexBlock.start,
                    checkOut = mockFlexBlock.end,
                    homeId = mockHome.id
                )
            )
        }
        val flexWeeks = remember {
            // Builds one week per block, then replaces its nights with the result of update
            // applied to the stays.
            mockFlexBlocks.map { mockHome.let { h -> createMockFlexWeek(h, it) } }
                .map { flexWeek -> flexWeek.copy(nights = flexWeek.nights.update(stays)) }
        }
        val bookingAvailabilityConf = remember {
            // Each stay becomes a BOOKED_SELF unavailable window with the same dates and stay id.
            val unavailableWindows = stays.map { stay ->
                createMockUnavailableWindow(
                    type = UnavailableStayWindow.Type.BOOKED_SELF,
                    start = stay.checkIn,
                    end = stay.checkOut,
                    stayID = stay.id
                )
            }
            createMockBookingAvailabilityConf(
                unavailableStayWindows = unavailableWindows
            )
        }
        val flexBookingContext = remember {
            // The context spans the start and end pair that startEnd gives for the block list.
            val (blocksStart, blocksEnd) = mockFlexBlocks.startEnd
            FlexHomeBookingContext(
                start = blocksStart,
                end = blocksEnd,
                home = mockHome,
                availabilityConfig = bookingAvailabilityConf
            )
        }

        Box {
            // saveSegments only suspends for one second, and nothing is saved.
            FlexBookingQuickCreateModal(
                context = flexBookingContext,
                weeks = flexWeeks,
                notificationPresenter = emNotificationPresenter,
                saveSegments = { delay(1000) }
            )
            // Box draws later children on top, so notifications appear over the modal.
            EMNotificationPresenterView(presenter = emNotificationPresenter)
        }
    }
}
