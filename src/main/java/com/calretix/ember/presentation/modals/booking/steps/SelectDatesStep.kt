package com.calretix.ember.presentation.modals.booking.steps

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.calretix.ember.data.models.ValidationConf
import com.calretix.ember.data.models.booking.limited_home.LimitedHomeBookingContext
import com.calretix.ember.data.models.booking_availability_conf.UnavailableStayWindow
import com.calretix.ember.data.models.home.HomeUser
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockOwnership
import com.calretix.ember.debug.createMockRestrictionsConf
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.extensions.time.toDays
import com.calretix.ember.presentation.components.EMNotificationData
import com.calretix.ember.presentation.components.EMNotificationPresenterView
import com.calretix.ember.presentation.components.rememberEMNotificationPresenter
import com.calretix.ember.presentation.modals.booking.components.PreviewStepScaffold
import java.time.LocalDate

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // The group "group-1" matches the ownership below.
    val currentUser = HomeUser(
        "user-1",
        "group-1",
        "Fake",
        "User",
    )

    // One stay from tomorrow to five days ahead, four nights.
    val stays = listOf(
        createMockStay(
            checkInDate = LocalDate.now().plus(1.toDays()),
            checkOutDate = LocalDate.now().plus(5.toDays()),
        )
    )

    val home = createMockHome(
        1,
        ownerships = listOf(createMockOwnership("group-1", listOf(1))),
        users = listOf(currentUser),
    )

    // Each stay becomes a BOOKED_SELF blocked window with the same dates and id, so its range
    // shows as unavailable. Tracking starts 90 days out. The window message strings are left
    // empty.
    val conf = LimitedHomeBookingContext(
        homeUser = currentUser,
        restrictionsConf = createMockRestrictionsConf(),
        bookingAvailConf = createMockBookingAvailabilityConf(
            trackingStartDate = LocalDate.now().plus(90.toDays()),
            blockedStayWindows = stays.map { UnavailableStayWindow(UnavailableStayWindow.Type.BOOKED_SELF, UnavailableStayWindow.Message("", ""), it.checkIn, it.checkOut, it.id) },
        ),
        validationConf = ValidationConf(),
        home = home,
        stays = stays,
        stay = stays.first(),
    )

    // Shows a notification when onNext fires, instead of moving to another step.
    val presenter = rememberEMNotificationPresenter()

    PreviewStepScaffold(
        SelectDatesStep(
            bookingContext = conf,
            onNext = {
                presenter.show(
                    EMNotificationData(
                        "NEXT",
                        "Going to next"
                    )
                )
            },
        )
    )

    // Rendered after the scaffold so the notification from onNext has a place to appear.
    EMNotificationPresenterView(presenter = presenter)
}
