/*
 * Builds a preview composable for the flex single-stay cancel modal from mock data: one ownership,
 * a user in it, a flex home, three weekly flex blocks, one stay, the matching weeks and an
 * availability config. These values are created inside remember blocks, so they are built once and
 * survive recomposition. The same stay list is shared by the weeks, the availability windows and
 * the modal state. The modal renders only after emoji initialization reports back; until then a
 * placeholder text is shown.
 */
package com.calretix.ember.presentation.modals.flex.booking.cancel_single_stay

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import com.calretix.ember.data.models.booking_availability_conf.UnavailableStayWindow
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.night.update
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockFlexBlock
import com.calretix.ember.debug.createMockFlexWeek
import com.calretix.ember.data.models.home.HomeType
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockHomeUser
import com.calretix.ember.debug.createMockOwnership
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.debug.createMockUnavailableWindow
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.extensions.EmojiCompatPreviewInit
import com.calretix.ember.presentation.components.rememberEMModalState
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.delay

@Stable
val lambda1: @Composable () -> Unit = {
    var ready by remember { mutableStateOf(false) }

    EmojiCompatPreviewInit {
        // This callback is the only place ready becomes true, so the modal waits until emoji
        // initialization calls back.
        ready = true
    }

    val now = remember { LocalDate.now() }

    val thisTuesday = remember {
        // TemporalAdjusters.next is strictly after, so if today is a Tuesday this gives the
        // Tuesday seven days later.
        now.with(TemporalAdjusters.next(DayOfWeek.TUESDAY))
    }

    val ownership1 = remember {
        createMockOwnership()
    }

    val homeUser1 = remember {
        // Setting groupID to the ownership id links this user to the ownership passed to the home.
        createMockHomeUser(
            groupID = ownership1.id
        )
    }

    val home = remember {
        createMockHome(
            users = listOf(homeUser1),
            ownership = listOf(ownership1),
            homeType = HomeType.FLEX
        )
    }

    val flexBlocks = remember {
        (1..3).map { n ->
            createMockFlexBlock(
                rank = n,
                start = thisTuesday.plusWeeks(n.toLong()),
                end = thisTuesday.plusWeeks((n + 1).toLong()),
                id = n
            )
        }
    }

    val stays = remember {
        // The stay runs from two to three weeks after thisTuesday, the same dates as block 2,
        // whose start is plusWeeks(2) and end plusWeeks(3).
        mutableStateListOf(
            createMockStay(
                checkIn = thisTuesday.plusWeeks(2),
                checkOut = thisTuesday.plusWeeks(3),
                homeId = home.id
            )
        )
    }

    val weeks = remember {
        // Each block's mock week gets its nights recomputed with update(stays), so the week
        // covering block 2 reflects the booked stay.
        flexBlocks
            .map { block ->
                createMockFlexWeek(home, block)
                    .let { week ->
                        week.let {
                            it.copy(
                                nights = it.nights.update(stays)
                            )
                        }
                    }
            }
            .toMutableStateList()
    }

    val availabilityConf = remember(stays) {
        // Every stay becomes a BOOKED_SELF unavailable window that runs from its check-in date to
        // its check-out date.
        createMockBookingAvailabilityConf(
            unavailableStayWindows = stays.map { stay ->
                createMockUnavailableWindow(
                    type = UnavailableStayWindow.Type.BOOKED_SELF,
                    stayID = stay.id,
                    start = stay.checkIn,
                    end = stay.checkOut
                )
            },
        )
    }

    val modalState = rememberEMModalState()

    val state = remember {
        // The user is the first home user, which is homeUser1, and stays[0] is the single mock
        // stay.
        FlexCancelSingleStayModalState(
            modalState = modalState,
            userID = home.users.first().id,
            home = home,
            stay = stays[0],
            stays = stays,
            availabilityConfig = availabilityConf,
            weeks = weeks
        )
    }

    if (ready) {
        // The save callback ignores its argument, waits 1000 ms to simulate work, then returns a
        // pair of empty week and stay lists.
        FlexCancelSingleStayModal(
            state = state,
            saveSegments = { _ ->
                // Mock update: waits briefly and returns empty results
                delay(1000)

                emptyList<Week>() to emptyList<Stay>()
            }
        )
    } else {
        Text("Interactive mode required...")
    }

}
