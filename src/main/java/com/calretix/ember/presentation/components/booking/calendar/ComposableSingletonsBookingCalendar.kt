/*
 * Shows a sample booking calendar built from mock data. It sets up one user who owns a single
 * share in a mock home, one existing stay and one peak season, all wrapped in a
 * LimitedHomeBookingContext. Check-in and check-out dates live in remembered state and are passed
 * into BookingCalendarState together with click callbacks that write them back. Each recomposition
 * then rebuilds the state with the new dates. Taps on restricted days become warning
 * notifications, shown by an EMNotificationPresenterView placed after the calendar.
 */
package com.calretix.ember.presentation.components.booking.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import com.calretix.ember.data.models.ValidationConf
import com.calretix.ember.data.models.booking.limited_home.LimitedHomeBookingContext
import com.calretix.ember.data.models.booking.limited_home.LimitedHomeBookingValidator
import com.calretix.ember.data.models.home.HomeUser
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockPeakSeason
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockOwnership
import com.calretix.ember.debug.createMockRestrictionsConf
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.extensions.string.toDate
import com.calretix.ember.presentation.components.EMNotificationData
import com.calretix.ember.presentation.components.EMNotificationPresenterView
import com.calretix.ember.presentation.components.rememberEMNotificationPresenter
import java.time.LocalDate

object ComposableSingletonsBookingCalendar {
    @JvmField
    var lambda_1: @Composable () -> Unit = @Composable {
        // The groupID matches the ownership id "group-1" below, which ties this user to the
        // ownership entry with shares listOf(1).
        val user = HomeUser(id = "user-1", groupID = "group-1", firstName = "Fake", lastName = "User")
        val home = createMockHome(
            ownership = listOf(
                createMockOwnership(
                    id = "group-1",
                    shares = listOf(1)
                )
            ),
            users = listOf(user)
        )
        // The single stay runs from 2022-06-30 to 2022-07-03, which falls inside the peak season
        // from 2022-05-31 to 2022-08-02 set below.
        val stays = listOf(
            createMockStay(
                checkIn = "2022-06-30".toDate(),
                checkOut = "2022-07-03".toDate()
            )
        )
        val restrictionsConf = createMockRestrictionsConf()
        val validationConf = ValidationConf()
        // One context feeds both the calendar data and the validator, so both work from the same
        // stays, restrictions and configs.
        val bookingContext = LimitedHomeBookingContext(
            user = user,
            home = home,
            stays = stays,
            restrictionsConfig = restrictionsConf,
            availabilityConfig = createMockBookingAvailabilityConf(
                peakSeasons = listOf(
                    createMockPeakSeason(
                        id = "season-1",
                        start = "2022-05-31".toDate(),
                        end = "2022-08-02".toDate()
                    )
                )
            ),
            validationConfig = validationConf
        )

        /* Notifications */
        val notificationPresenter = rememberEMNotificationPresenter()

        /* Calendar state */
        var checkIn by remember { mutableStateOf<LocalDate?>(null) }
        // Both dates start as null, meaning nothing is selected, and remember keeps them across
        // recompositions.
        var checkOut by remember { mutableStateOf<LocalDate?>(null) }

        // The calendar data and state objects are built fresh on every recomposition, and only the
        // two dates persist between recompositions.
        val calendarData = BookingCalendarData(bookingContext, rememberBookingCalendarMonths(bookingContext))
        // The callbacks store whatever date they receive, so any ordering of check-in against
        // check-out is left to the calendar and the validator.
        val state = BookingCalendarState(
            data = calendarData,
            validator = LimitedHomeBookingValidator(bookingContext),
            checkIn = checkIn,
            checkOut = checkOut,
            checkInOnClick = { date ->
                checkIn = date
            },
            checkOutOnClick = { date ->
                checkOut = date
            },
            restrictionOnClick = { dayRestriction ->
                notificationPresenter.show(
                    data = EMNotificationData(
                        title = dayRestriction.title,
                        body = dayRestriction.body,
                        extraBody = dayRestriction.additionalDetails,
                        type = EMNotificationData.Type.WARNING
                    )
                )
            }
        )

        /* UI */
        BookingCalendar(Modifier.fillMaxSize(), state = state)

        /* Notifications */
        EMNotificationPresenterView(presenter = notificationPresenter)
    }
}
