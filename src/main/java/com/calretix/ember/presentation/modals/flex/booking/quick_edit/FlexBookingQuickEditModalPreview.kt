/*
 * Builds a Compose preview of the flex booking quick-edit modal from mock data. Five consecutive
 * weekly blocks are made, two get self-booked stays, and those stays feed both the weeks' nights
 * and the availability config's unavailable windows. Each value sits in remember, so all derived
 * data shares the same block and stay objects across recompositions.
 */
package com.calretix.ember.presentation.modals.flex.booking.quick_edit

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.calretix.ember.data.models.booking_availability_conf.UnavailableStayWindow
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

@Preview
@Composable
fun FlexBookingQuickEditModalPreview() {
    // One presenter goes to both the modal and the view drawn over it, so notifications the modal
    // raises show in the preview.
    val presenter = rememberEMNotificationPresenter()

    val home = remember { createMockHome() }

    // TemporalAdjusters.next picks the next Tuesday strictly after today, so on a Tuesday this
    // yields the Tuesday a week later.
    val startDate = remember { LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY)) }
    val endDate = remember { startDate.plusWeeks(1) }

    // Block i runs from startDate plus i weeks to startDate plus i+1 weeks with rank i, so the
    // five blocks tile five weeks with no gaps.
    val blocks = remember {
        (0..4).map { i ->
            createMockFlexBlock(
                start = startDate.plusWeeks(i.toLong()),
                end = endDate.plusWeeks(i.toLong()),
                rank = i
            )
        }
    }

    // The stays match blocks 1 and 3 exactly, leaving blocks 0, 2 and 4 open.
    val stays = remember {
        listOf(
            createMockStay(
                checkIn = blocks[1].start,
                checkOut = blocks[1].end,
                homeId = home.id
            ),
            createMockStay(
                checkIn = blocks[3].start,
                checkOut = blocks[3].end,
                homeId = home.id
            ),
        )
    }

    val weeks = remember {
        blocks.map { block ->
            val week = createMockFlexWeek(home, block)
            week.copy(
                nights = week.nights.update(stays)
            )
        }
    }

    // Each stay also becomes a BOOKED_SELF window with the same dates and id.
    val conf = remember {
        createMockBookingAvailabilityConf(
            unavailableStayWindows = stays.map { stay ->
                createMockUnavailableWindow(
                    type = UnavailableStayWindow.Type.BOOKED_SELF,
                    start = stay.checkIn,
                    end = stay.checkOut,
                    stayID = stay.id
                )
            }
        )
    }

    Box(
        modifier = Modifier
    ) {
        // saveSegments only suspends for one second and saves nothing.
        FlexBookingQuickEditModal(
            weeks = weeks,
            home = home,
            availabilityConfig = conf,
            notificationPresenter = presenter,
            saveSegments = {
                delay(1000)
            }
        )

        // Declared after the modal, so Box draws it on top.
        EMNotificationPresenterView(presenter = presenter)
    }
}
