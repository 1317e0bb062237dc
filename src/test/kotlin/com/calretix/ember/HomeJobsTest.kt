/*
 * Logs one account into the app under Robolectric and checks what the Homes tab opens: the details
 * sheet, the Wi-Fi modal, door and locker instructions, concierge contact intents, a home guide's
 * link and video, and the map intent. Each test calls start first, which stores the activity
 * scenario that the lifecycle and back-press steps use later; the After hook stops the host. Taps
 * go to the first matching node, then settle advances the test clock so modals finish opening.
 * Launched intents are read back from the Robolectric shadow of the app, oldest unread first.
 */
package com.calretix.ember

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ActivityScenario
import com.calretix.ember.presentation.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home jobs as Olivia runs them from the Homes tab: her stay in progress at Juniper Cabin (101)
 * shows its info card first, and her home cards follow (a tall screen keeps them all composed).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class HomeJobsTest {
    @get:Rule
    val compose = AppHost.composeRule()

    private val host = AppHost()

    @After
    fun stop() = host.stop(compose)

    /**
     * Set only by start, so a test that touches it before calling start throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>

    private fun start() {
        // The returned scenario is kept for the lifecycle moves and the back press in the Wi-Fi
        // test.
        scenario = host.start(compose, "olivia.reyes@ember.test", "olivia-pass-1")
        // The landing has loaded the user's homes and stays.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Stays").fetchSemanticsNodes().isNotEmpty() }
    }

    /** Clicks the first node showing [text] (Juniper Cabin's, which comes first) and lets the modal open. */
    private fun tap(text: String) {
        // Index 0 takes the first match even when several cards show the same text; it throws if
        // none does.
        compose.onAllNodesWithText(text)[0].performClick()
        settle()
    }

    /**
     * Idle first so pending recompositions run, then advance the clock two seconds so delays and
     * animations finish, then idle again so the work that this releases completes.
     */
    private fun settle() {
        compose.waitForIdle()
        compose.mainClock.advanceTimeBy(2_000)
        compose.waitForIdle()
    }

    /**
     * onNodeWithText expects exactly one match, so each text must appear exactly once; a duplicate
     * fails just as a missing text does.
     */
    private fun shows(vararg texts: String) = texts.forEach { compose.onNodeWithText(it).assertExists() }

    /**
     * Each call consumes the oldest unread started intent, so the checks must read intents in the
     * order they were launched.
     */
    private fun nextIntent(): Intent = shadowOf(host.app).nextStartedActivity

    private fun openJuniperDetails() = tap("2 Booked Stays")

    @Test
    fun homeDetailsOpenFromTheHomeCardWithTheirSections() {
        start()
        openJuniperDetails()
        shows("3 bedrooms • 2.5 bathrooms • 1850 Sq. Ft.", "Rosa Alvarez", "Locker info", "#7 - 5512",
            "Wi-Fi Password", "No street parking from November to April", "Up to two dogs",
            "Home guide & policies", "Scheduling FAQs", "Book a stay")
    }

    @Test
    fun wifiAccessShowsTheNetworkAndCopiesThePassword() {
        start()
        tap("Wi-Fi access")
        shows("Juniper-Guest", "pinecones-and-snow")
        compose.onNodeWithContentDescription("Copy icon").performClick()
        val clipboard = host.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("pinecones-and-snow", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The modal is still shown after the app was stopped and started again.
        scenario.moveToState(Lifecycle.State.CREATED)
        settle()
        scenario.moveToState(Lifecycle.State.RESUMED)
        settle()
        shows("Juniper-Guest")
        // Back closes the modal.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        settle()
        // An empty node list means the modal and its network name are gone from the tree.
        assertEquals(0, compose.onAllNodesWithText("Juniper-Guest").fetchSemanticsNodes().size)
    }

    @Test
    fun doorAndLockerInstructionsShowWithTheCodeOfTheStayInProgress() {
        start()
        // The stay in progress asks for the codes unmasked.
        compose.onAllNodes(hasText("4821") and hasText("Front door code"))[0].assertExists()
        tap("Front door code")
        shows("Front door instructions", "Press the Ember logo, then enter your door code and #.")
        compose.onNodeWithContentDescription("Close modal").performClick()
        settle()
        tap("Locker # | code")
        shows("Locker instructions", "The locker is in the garage, left of the ski rack.")
    }

    @Test
    fun contactConciergeStartsTextEmailAndCall() {
        start()
        tap("Contact concierge")
        tap("Text")
        // Text and Email both send ACTION_SENDTO and differ only in their URI scheme; Call uses
        // ACTION_DIAL.
        nextIntent().let { assertEquals(Intent.ACTION_SENDTO, it.action); assertEquals("smsto:+1 970 555 0150", it.data.toString()) }
        tap("Email")
        nextIntent().let { assertEquals(Intent.ACTION_SENDTO, it.action); assertEquals("mailto:concierge.juniper@ember.test", it.data.toString()) }
        tap("Call")
        nextIntent().let { assertEquals(Intent.ACTION_DIAL, it.action); assertEquals("tel:+1 970 555 0150", it.data.toString()) }
    }

    @Test
    fun aHomeGuideShowsItsBlocksAndOpensItsLink() {
        start()
        openJuniperDetails()
        tap("Home guide & policies")
        tap("Arrival")
        shows("Welcome to Juniper Cabin ")
        // A tap on the link in the text
        val body = compose.onNodeWithText("Park in the driveway", substring = true)
        val layouts = mutableListOf<TextLayoutResult>()
        // The semantics action fills the list with the text's layout, which gives character
        // positions on screen.
        body.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        // Two characters past the start of the link keeps the box inside the link text. If the
        // text had no link, indexOf would return -1 and the box would fall on the second
        // character.
        val link = layouts[0].getBoundingBox(layouts[0].layoutInput.text.indexOf("https://") + 2)
        body.performTouchInput { click(link.center) }
        settle()
        nextIntent().let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals("https://trails.ember.test/juniper", it.data.toString()) }
        // The video block's player holds the block's video.
        var root: View? = null
        // onActivity runs on the main thread, so the decor view is captured into a local variable
        // for use afterwards.
        scenario.onActivity { root = it.window.decorView }
        // single() fails unless the tree holds exactly one PlayerView, and the player must already
        // be attached to it.
        val player = findViews(root!!).filterIsInstance<PlayerView>().single().player!!
        assertEquals("https://video.ember.test/101/arrival.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun theMapIconOpensTheMapAppAtTheHome() {
        start()
        openJuniperDetails()
        compose.onNodeWithContentDescription("Map icon").performClick()
        // The geo URI carries the home's coordinates and name as its query.
        nextIntent().let { assertEquals(Intent.ACTION_VIEW, it.action); assertEquals("geo:0,0?q=40.3772,-105.5217(Juniper Cabin)", it.data.toString()) }
    }

    /**
     * Depth-first walk: the view itself comes first, then each child's subtree in child order; a
     * plain View has no children and ends the recursion.
     */
    private fun findViews(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { findViews(group.getChildAt(it)) } } ?: emptyList())
}
