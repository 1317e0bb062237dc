package com.calretix.ember

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import com.google.gson.JsonNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.int
import stubs.backend.objs
import stubs.backend.str
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class FlexDraftJobsTest {
    @get:Rule
    val compose = AppHost.composeRule()

    private val host = AppHost()
    private val nextYear = LocalDate.now().year + 1
    private val nextDraft get() = host.backend.state.drafts.first { it.int("home_id") == 201 && it.int("year") == nextYear }
    private fun marcusPicks() = nextDraft.objs("blocks").filter { it.str("group_id") == "g-201-a" }.associate { it.int("pick_number") to it.int("_id") }

    @After
    fun stop() = host.stop()

    private fun show(tag: String) { println("SCREEN $tag: " + AppHost.screenText(compose)) }

    /** Lets the screen settle (overlays come up on the effect dispatcher, which the clock drives) until [text] shows. */
    private fun await(text: String) {
        repeat(100) {
            compose.mainClock.advanceTimeBy(100)
            compose.waitForIdle()
            if (compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()) return
        }
        show("missing '$text'"); AppHost.screenText(compose).filter { "Sep" in it }.forEach { s -> println(s.map { it.code }) }
        throw AssertionError("'$text' does not show")
    }

    private fun tap(text: String) {
        await(text)
        compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).onFirst().performClick()
        compose.waitForIdle()
    }

    private fun launchAsMarcus() {
        host.signIn("marcus.hale@ember.test", "marcus-pass-1")
        host.launch()
        host.awaitStartUp(compose)
    }

    private fun shows(text: String) = await(text)

    @Test
    fun theDraftCardOfADraftNotYetOpenShowsItsPicksAndLearnMoreOpensTheDraftInfo() {
        // The draft opens in two days: it is viewable and Marcus's window hasn't started.
        nextDraft.addProperty("status", 1)
        nextDraft.objs("groups").first { it.str("_id") == "g-201-a" }.addProperty("start", LocalDate.now().plusDays(2).atTime(10, 0).toString() + ":00")
        launchAsMarcus()
        shows("$nextYear Draft Picks: 1, & 6")
        tap("Learn About Our Draft")
        shows("almost time to choose your weeks!")
        shows("Watch Intro")
    }

    @Test
    fun anOpenDraftIsStartedFromItsCardAndTheSmartDraftReservesAutoPicksAndRestarts() {
        nextDraft.objs("blocks").forEach { b ->
            b.addProperty("status", 1); listOf("group_id", "pick_number", "draft_round").forEach { b.add(it, JsonNull.INSTANCE) }
        }
        host.backend.state.nights.removeIf { it.int("year") == nextYear }
        launchAsMarcus()
        shows("Your SmartDraft Window is Now Open!")
        tap("Get Started!")
        shows("time to choose your weeks for $nextYear!")
        tap("Start SmartDraft")
        shows("$nextYear Week Selection")
        tap("# 1/8")
        shows("RANK 1")
        assertEquals(mapOf(1 to 1101), marcusPicks())
        tap("Auto-Select My Weeks")
        shows("picked all your weeks!")
        assertEquals(mapOf(1 to 1101, 6 to 1102), marcusPicks())
        tap("Restart")
        tap("Yes, Start Over")
        shows("PICK 1  ·  SELECT BELOW")
        assertEquals(emptyMap<Int?, Int?>(), marcusPicks())
    }
}
