/*
 * Drives the app's session flows end to end: restoring a signed-in owner, recovering from an
 * unreachable backend, login and its checks, password reset, log out, pull to refresh and a draft
 * window's timer. Each test starts the app through the host, acts on the screen, then checks the
 * screen text or the records the host's backend keeps in host.backend.state. The
 * unreachable-backend test also opens a loopback relay with forward, kept in forwarder so that the
 * @After step can close it after the host has stopped.
 */
package com.calretix.ember

import android.os.Looper
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.calretix.ember.data.models.AppSettings
import com.calretix.ember.data.models.setAppSettings
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.int
import stubs.backend.objs
import stubs.backend.str
import stubs.backend.today

/** Session jobs, run through MainActivity against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
// A phone-sized screen: on Robolectric's smaller default the user menu's Log out lies below the edge.
@Config(qualifiers = "w411dp-h891dp")
class SessionJobsTest : JobSteps {
    @get:Rule
    override val compose = AppHost.composeRule()

    override val host = AppHost()

    /**
     * Null unless forward ran; closing it in stop makes the relay's accept fail, which ends its
     * loop and frees the port.
     */
    private var forwarder: ServerSocket? = null

    @After
    fun stop() {
        host.stop(compose)
        forwarder?.close()
    }

    /**
     * The text fields in composition order; on the login and reset screens the tests treat 0 as
     * the email and 1 as the password.
     */
    private fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    @Test
    fun aSignedInOwnerIsRestoredToHerHomesAndHerDeviceIsRegistered() {
        host.start(compose, "olivia.reyes@ember.test", "olivia-pass-1")
        waitForText("Juniper Cabin")
        // orEmpty turns a user with no registered device into an empty list, so the size check
        // fails instead of throwing.
        val devices = host.backend.state.devices["u-olivia"].orEmpty()
        assertEquals(1, devices.size)
        assertEquals("ANDROID", devices[0].get("deviceType").asString)
        assertTrue(devices[0].getAsJsonObject("pushToken").get("token").asString.isNotEmpty())
    }

    @Test
    fun whenTheBackendCantBeReachedTheAppIsUnavailableUntilTryAgainFindsIt() {
        // Takes a free port and closes it at once, so nothing listens there when the app first
        // calls.
        val port = ServerSocket(0).use { it.localPort }
        // Only the first base URL points at the dead port; the v2 one stays on the backend. It is
        // saved before start so the app's first requests use it.
        host.app.dataStore.setAppSettings(AppSettings(baseURL = "http://127.0.0.1:$port/", baseURLv2 = host.backend.v2BaseUrl))
        host.start(compose, "olivia.reyes@ember.test", "olivia-pass-1")
        waitForText("Oops!")
        // The host brings the backend up at that address.
        forward(port, host.backend.port)
        // Try again repeats the call, which now reaches the backend through the relay.
        compose.onNodeWithText("Try again").performClick()
        waitForText("Juniper Cabin")
    }

    @Test
    fun loginChecksItsFieldsRefusesAWrongPasswordAndOpensTheOwnersHomes() {
        host.launch()
        host.awaitStartUp(compose)
        // The password gets text while the email is empty, so Login stops at the email check.
        field(1).performTextInput("x")
        compose.onNodeWithText("Login").performClick()
        compose.onNodeWithText("Please enter an email address").assertExists()

        field(0).performTextInput("marcus.hale@ember.test")
        // Input appends to the "x" already typed, so the password reads "x-wrong"; the field is
        // cleared below before the right one goes in.
        field(1).performTextInput("-wrong")
        compose.onNodeWithText("Login").performClick()
        waitForText("Invalid Credentials")
        compose.onNodeWithText("Welcome to Ember!").assertExists()

        field(1).performTextClearance()
        field(1).performTextInput("marcus-pass-1")
        compose.onNodeWithText("Login").performClick()
        waitForText("My Home")
    }

    @Test
    fun forgotPasswordSendsTheResetRequestForThatEmail() {
        host.launch()
        host.awaitStartUp(compose)
        compose.onNodeWithText("Forgot Password?").performClick()
        waitForText("Let's go")
        field(0).performTextInput("priya.nair@ember.test")
        compose.onNodeWithText("Let's go").performClick()
        // Polls the backend's recorded resets for up to 20 seconds, then checks they hold that one
        // email and nothing else.
        compose.waitUntil(20_000) { host.backend.state.passwordResets.isNotEmpty() }
        assertEquals(listOf("priya.nair@ember.test"), host.backend.state.passwordResets)
    }

    @Test
    fun logOutFromTheUserMenuReturnsToLoginAndTheNextStartShowsLogin() {
        val scenario = host.start(compose, "olivia.reyes@ember.test", "olivia-pass-1")
        waitForText("Juniper Cabin")
        // Tapping the "OR" node opens the user menu, recognised by its Contact information entry.
        compose.onNodeWithText("OR").performClick()
        waitForText("Contact information")
        compose.onNodeWithText("Log out").performClick()
        waitForText("Are you sure?")
        // Both the menu and the confirmation dialog show Log out; only the dialog's confirms.
        compose.onNode(hasText("Log out") and hasAnyAncestor(isDialog())).performClick()
        waitForText("Welcome to Ember!")
        // A fresh launch after closing the activity checks that the sign-out outlasted it.
        scenario.close()
        host.launch()
        host.awaitStartUp(compose)
        compose.onNodeWithText("Welcome to Ember!").assertExists()
    }

    @Test
    fun pullToRefreshShowsAChangeMadeInTheBackendMeanwhile() {
        host.start(compose, "olivia.reyes@ember.test", "olivia-pass-1")
        waitForText("Juniper Cabin")
        // Renames the home in the backend only, so the new name can appear only after a reload; !!
        // fails at once if home 101 is missing.
        host.backend.state.home(101)!!.addProperty("name", "Juniper Lodge")
        compose.onAllNodes(hasScrollAction())[0].performTouchInput { swipeDown() }
        waitForText("Juniper Lodge")
    }

    @Test
    fun whenTheDraftWindowsTimerEndsTheDraftIsRefreshedFromTheBackend() {
        // Marcus's window in next year's draft closes shortly.
        val end = LocalDateTime.now(ZoneOffset.UTC).plusSeconds(15).withNano(0)
        // The window belongs to group g-201-a in next year's draft; its end is written as a UTC
        // local date-time 15 seconds ahead, cut to whole seconds.
        val draft = host.backend.state.drafts.first { it.int("year") == today().year + 1 }
        val group = draft.objs("groups").first { it.str("_id") == "g-201-a" }
        group.addProperty("end", end.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME))
        host.start(compose, "marcus.hale@ember.test", "marcus-pass-1")
        waitForText("Your SmartDraft Window is Now Open!")
        // The backend closes the window: his turn is over. The app's timer runs on the looper's
        // clock, its check on the wall clock: both are let past the end.
        group.addProperty("finalized", true)
        // maxOf(0, …) keeps the sleep from going negative when start-up already ran past the end.
        Thread.sleep(maxOf(0, Duration.between(LocalDateTime.now(ZoneOffset.UTC), end).toMillis() + 1_000))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        // With his turn over the draft card goes (still editable, it would stay), and the welcome shows.
        waitForText("Welcome back!")
        assertTrue(AppHost.screenText(compose).none { it.contains("Window is Now Open") })
    }

    /** Forwards connections to 127.0.0.1:[from] to 127.0.0.1:[to], as a host bringing a service up there. */
    private fun forward(from: Int, to: Int) {
        val server = ServerSocket(from, 50, InetAddress.getLoopbackAddress()).also { forwarder = it }
        thread(isDaemon = true) {
            while (!server.isClosed) {
                // accept throws once stop has closed the socket; runCatching turns that into null
                // and the loop breaks.
                val client = runCatching { server.accept() }.getOrNull() ?: break
                val target = Socket("127.0.0.1", to)
                // Two daemon threads per connection, one each way: when the client side ends,
                // shutdownOutput passes the end of input on to the backend, and when the backend
                // side ends the client socket is closed.
                thread(isDaemon = true) { runCatching { client.getInputStream().copyTo(target.getOutputStream()) }; target.shutdownOutput() }
                thread(isDaemon = true) { runCatching { target.getInputStream().copyTo(client.getOutputStream()) }; client.close() }
            }
        }
    }
}
