package com.calretix.ember

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.platform.app.InstrumentationRegistry
import com.calretix.ember.presentation.MainActivity
import com.calretix.ember.services.EmberFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate

/** Admin and notification jobs, run through MainActivity against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
// A phone-sized screen: on Robolectric's smaller default the user menu's Log out lies below the edge.
@Config(qualifiers = "w411dp-h891dp")
class AdminNotificationJobsTest : JobSteps {
    @get:Rule
    override val compose = AppHost.composeRule()

    override val host = AppHost()

    @After
    fun stop() = host.stop(compose)

    @Test
    fun theAdminActsAsAnOwnerOfAHomeAndThenSeesThatOwnersHomes() {
        host.start(compose, "admin@ember.test", "admin-pass-1")
        compose.onNodeWithText("Impersonate user account").performClick()
        waitForText("201  Aspen Ridge")
        compose.onNodeWithText("101  Juniper Cabin").assertExists()
        compose.onNodeWithText("201  Aspen Ridge").performClick()
        waitForText("Marcus Hale")
        compose.onNodeWithText("Theo Brandt").assertExists()
        compose.onNodeWithText("Marcus Hale").performClick()
        waitForText("${LocalDate.now().year + 1} Draft position")
        compose.onNodeWithText("MH").assertExists()
    }

    /** Delivers a push message as the FCM stand-in does and returns the notification it posted. */
    private fun deliverRentalPush(type: String? = null): Notification {
        val message = Intent(host.app, EmberFirebaseMessagingService::class.java)
            .setAction(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
            .putExtra("notification.title", "New rental booking")
            .putExtra("notification.body", "Harbor Loft is booked")
            .putExtra("property_id", "102")
        type?.let { message.putExtra("message.type", it) }
        Robolectric.buildService(EmberFirebaseMessagingService::class.java, message).create().startCommand(0, 1)
        val posted = shadowOf(host.app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New rental booking", posted.extras.getString(Notification.EXTRA_TITLE))
        return posted
    }

    @Test
    fun aRentalPushOpensTheRentalDashboardOfItsHomeWhileTheAppRunsAndWhenItStartsTheActivity() {
        val scenario = host.start(compose, "olivia.reyes@ember.test", "olivia-pass-1")
        waitForText("Juniper Cabin")
        val tap = shadowOf(deliverRentalPush().contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals("102", tap.getStringExtra("property_id"))
        scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, tap) }
        waitForText("Rentals")
        // With the activity gone (the process and its loaded user stay), the tap starts MainActivity,
        // which opens the dashboard from onCreate.
        scenario.close()
        host.launch(tap)
        waitForText("Rentals")
    }

    @Test
    fun aRentalPushTappedWhileTheAppIsNotRunningOpensTheDashboardOnceTheUserIsLoaded() {
        host.signIn("olivia.reyes@ember.test", "olivia-pass-1")
        // The tap starts MainActivity in a new process: nothing is loaded yet. A type other than
        // the exact "rental" is unknown, so the title decides.
        host.launch(shadowOf(deliverRentalPush(type = "Rental").contentIntent).savedIntent)
        waitForText("Vacant")
        assertEquals(0, compose.onAllNodesWithText("Oops", substring = true).fetchSemanticsNodes().size)
    }
}
