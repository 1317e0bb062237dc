package com.calretix.ember.presentation.modals.booking.steps

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.calretix.ember.data.models.ValidationConf
import com.calretix.ember.data.models.booking.limited_home.LimitedHomeBookingContext
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.home.HomeUser
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockOwnership
import com.calretix.ember.debug.createMockRestrictionsConf
import com.calretix.ember.presentation.modals.booking.components.PreviewStepScaffold
import java.time.LocalDate
import kotlinx.coroutines.delay

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // Two options of different types and fees, so both cleaning choices render with distinct
    // prices.
    val cleaningOptions = listOf(
        CleaningOption(100f, CleaningOption.Type.PRO_CLEAN),
        CleaningOption(200f, CleaningOption.Type.SELF_CLEAN),
    )

    val users = listOf(
        HomeUser("user-1", "group-1", "Fake", "User"),
    )

    // The ownership group "group-1" matches the user's group. The second policy detail is long
    // enough to exercise text wrapping.
    val home = createMockHome(
        1,
        ownerships = listOf(createMockOwnership("group-1", listOf(1), concierge = true)),
        cleaningOptions = cleaningOptions,
        users = users,
        collectMonthlyCleaning = true,
        policyDetails = listOf("First policy detail", "Second really really really really really really really really really long message that should hopefully overflow")
    )

    // The stay runs from today to ten days later, so the shown dates shift with the day the
    // preview renders.
    val checkIn = LocalDate.now()
    val checkOut = checkIn.plusDays(10)

    val conf = LimitedHomeBookingContext(
        homeUser = users.first(),
        restrictionsConf = createMockRestrictionsConf(),
        bookingAvailConf = createMockBookingAvailabilityConf(),
        validationConf = ValidationConf(),
        home = home,
    )

    // Both arguments are ignored. The 2000 ms delay keeps the verification in its pending state
    // long enough to see.
    val verifyFlow: suspend (CleaningOption.Type, Boolean) -> Unit = { _, _ ->
        delay(2000)
    }

    PreviewStepScaffold(
        ConfirmStep(
            conf = conf,
            home = home,
            checkInDate = checkIn,
            checkOutDate = checkOut,
            verifyFlow = verifyFlow,
        )
    )
}
