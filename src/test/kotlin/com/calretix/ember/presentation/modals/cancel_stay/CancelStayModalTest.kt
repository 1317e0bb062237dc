/*
 * Drives the cancel-stay modal with a cancel callback that throws on its first call and returns
 * normally on its second. The test checks three things: the failed attempt shows exactly one
 * notification, titled "Cancel failed"; clicking the same button again reaches the "Done" view;
 * and both attempts pass the same stay ID. The callback's record of IDs is the only state shared
 * between the modal and the assertions.
 */
package com.calretix.ember.presentation.modals.cancel_stay

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import com.calretix.ember.data.models.ValidationConf
import com.calretix.ember.data.models.booking.limited_home.LimitedHomeBookingContext
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockRestrictionsConf
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.presentation.components.EMNotificationPresenter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/**
 * Runs Compose on the JVM through Robolectric, using a plain Application instead of the app's own
 * class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CancelStayModalTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aFailedCancelIsReportedAndARetryShowsTheConfirmation() {
        val home = createMockHome(id = 1)
        // Dates are relative to today, so the stay is always sixty days ahead with three nights,
        // whenever the test runs.
        val stay = createMockStay(id = "stay-1", homeId = 1, checkIn = LocalDate.now().plusDays(60), checkOut = LocalDate.now().plusDays(63))
        val context = LimitedHomeBookingContext(
            user = home.users.first(),
            home = home,
            stays = listOf(stay),
            editingStay = stay,
            restrictionsConfig = createMockRestrictionsConf(),
            availabilityConfig = createMockBookingAvailabilityConf(),
            validationConfig = ValidationConf(),
        )
        val presenter = EMNotificationPresenter()
        // Keeps every ID handed to cancelFN, in call order; its size after recording decides
        // whether that call throws.
        val cancelled = mutableListOf<String>()
        compose.setContent {
            // The first call records "stay-1" and then throws "offline"; the second call records
            // it again and returns.
            CancelStayModal(stay = stay, home = home, context = context, notifs = presenter, cancelFN = { id ->
                cancelled += id
                if (cancelled.size == 1) throw IllegalStateException("offline")
            })
        }

        compose.onNodeWithText("Confirm cancellation").performSemanticsAction(SemanticsActions.OnClick)
        compose.runOnIdle {
            // runOnIdle waits for the failure to be handled; comparing whole lists means exactly
            // one notification exists.
            assertEquals(listOf("Cancel failed"), presenter.notifications.map { it.data.title })
        }
        compose.onNodeWithText("Confirm cancellation").performSemanticsAction(SemanticsActions.OnClick)

        // "Done" only appears once a cancel call has returned without throwing, which here is the
        // retry.
        compose.onNodeWithText("Done").assertExists()
        assertEquals(listOf("stay-1", "stay-1"), cancelled)
    }
}
