/*
 * Renders a design-time preview of PenaltyWarningModal. A Toggle button opens the modal through a
 * shared modal state. Confirming the modal turns a small centred square from black to green, which
 * shows that confirmOnClick fired. The booking context is built with debug mock helpers around one
 * user, one ownership group and one booked stay.
 */
package com.calretix.ember.presentation.modals.booking.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.ValidationConf
import com.calretix.ember.data.models.booking.limited_home.LimitedHomeBookingContext
import com.calretix.ember.data.models.home.HomeUser
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockOwnership
import com.calretix.ember.debug.createMockRestrictionsConf
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.ui.theme.Black

import java.time.LocalDate

import kotlinx.coroutines.launch

@Preview
@Composable
fun PenaltyWarningModalPreview() {
    val coroutineScope = rememberCoroutineScope()

    // The same state object goes to both the button, which shows the modal, and
    // PenaltyWarningModal, which reads it.
    val penaltyWarningState = rememberEMModalState()
    // Dates are relative to today, so the preview never goes stale. With today as day 0, the
    // booked stay runs from day 5 to day 15 and the requested dates from day 16 to day 24,
    // starting the day after the booked stay ends.
    val sampleCheckInDate = LocalDate.now().plusDays(16)
    val sampleCheckOutDate = LocalDate.now().plusDays(24)

    val validStayFrom = LocalDate.now().plusDays(5)
    val validStayTo = LocalDate.now().plusDays(15)

    val sampleBookedStay = createMockStay(
        id = "stay-1",
        checkIn = validStayFrom,
        checkOut = validStayTo
    )

    // The second argument, "group-1", matches the ownership id below, which ties this user to that
    // ownership group.
    val sampleHomeUser = HomeUser(
        "user-1",
        "group-1",
        "Fake",
        "User"
    )

    val sampleOwnership = createMockOwnership(
        id = "group-1",
        shares = listOf(1)
    )

    // editingStay is the same object as the only entry in stays, so the context describes editing
    // that existing stay.
    val samplePersonalBookingContext = LimitedHomeBookingContext(
        user = sampleHomeUser,
        home = createMockHome(
            id = 1,
            ownership = listOf(sampleOwnership),
            users = listOf(sampleHomeUser)
        ),
        stays = listOf(sampleBookedStay),
        editingStay = sampleBookedStay,
        restrictionsConfig = createMockRestrictionsConf(),
        availabilityConfig = createMockBookingAvailabilityConf(),
        validationConfig = ValidationConf()
    )

    // Held in remembered state so that the confirm callback's change survives recomposition and
    // redraws the square.
    var backgroundColor by remember {
        mutableStateOf(
            Black
        )
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        EMButton(
            {
                // show() runs in a coroutine launched from the composition's scope rather than
                // directly in the click handler.
                coroutineScope.launch { penaltyWarningState.show() }
            },
            text = "Toggle"
        )

        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .size(50.dp)
                .background(color = backgroundColor)
        )

        PenaltyWarningModal(
            state = penaltyWarningState,
            checkIn = sampleCheckInDate,
            checkOut = sampleCheckOutDate,
            context = samplePersonalBookingContext,
            confirmOnClick = {
                backgroundColor = Color.Green
            }
        )
    }
}
