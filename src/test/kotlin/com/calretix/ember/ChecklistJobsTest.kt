package com.calretix.ember

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.State
import stubs.backend.checklist
import stubs.backend.objs
import stubs.backend.str

/**
 * Olivia's checklists from her stay cards: the check-in of her Harbor Loft stay that starts today
 * (a yes/no with its follow-up, a rating and comments) and the check-out of her Juniper Cabin stay
 * under way (a check, yes/no questions with follow-ups, a rating and comments).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ChecklistJobsTest {
    @get:Rule
    val compose = AppHost.composeRule()

    private val host = AppHost()

    @After
    fun stop() = host.stop(compose)

    private fun settle() {
        compose.waitForIdle()
        compose.mainClock.advanceTimeBy(2_000)
        compose.waitForIdle()
    }

    private fun tap(text: String) {
        compose.onAllNodesWithText(text)[0].performClick()
        settle()
    }

    /** Types into the [index]th text field on screen and lets its debounced save go out. */
    private fun type(index: Int, text: String) {
        compose.onAllNodes(hasSetTextAction())[index].performTextInput(text)
        settle()
    }

    /** Gives a rating of [stars] on the first unrated star row. */
    private fun rate(stars: Int) {
        compose.onAllNodesWithContentDescription("Unselected star icon")[stars - 1].performClick()
        settle()
    }

    private fun checklist(stayID: String, type: String): JsonObject =
        host.backend.state.let { state: State -> state.checklist(state.stays.single { it.str("_id") == stayID }, type) }

    private fun answers(list: JsonObject): Map<String, String?> =
        list.objs("categories").flatMap { it.objs("questions") }
            .associate { it.str("_id")!! to listOfNotNull(it.get("answer")?.toString(), it.str("follow_up_answer")).joinToString(" / ") }

    private fun submitted(stayID: String, type: String, button: String) {
        // The button is enabled once every answer's save is in, which takes real time.
        compose.waitUntil(30_000) {
            compose.mainClock.advanceTimeBy(100)
            compose.onAllNodes(hasText(button) and isEnabled()).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText(button).performClick()
        compose.waitUntil(30_000) { checklist(stayID, type).str("status") == "complete" }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Thank you!").fetchSemanticsNodes().isNotEmpty() }
        settle()
    }

    private fun start() {
        host.start(compose, "olivia.reyes@ember.test", "olivia-pass-1")
        // The landing has loaded the user's homes and stays.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Stays").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aCheckInChecklistIsAnsweredAndSubmitted() {
        start()
        tap("Check in")
        tap("Arrival")
        tap("No")
        type(0, "The hall light is out")
        rate(4)
        type(1, "Lovely view.")
        submitted("stay-102-today", "check_in", "Complete check-in")
        compose.onNodeWithText("Enjoy your stay!", substring = true).assertExists()
        val checkIn = checklist("stay-102-today", "check_in")
        assertEquals(mapOf("q-102-in-1" to "\"no\" / The hall light is out", "q-102-in-2" to "4"), answers(checkIn))
        assertEquals("Lovely view.", checkIn.objs("categories").single().str("comments"))
    }

    @Test
    fun aCheckOutChecklistIsAnsweredAndSubmitted() {
        start()
        // Juniper Cabin's card comes first; its check-in was done on arrival.
        tap("Check out early?")
        tap("Departure")
        tap("Supplies")
        tap("The dishwasher is running")
        tap("Yes")
        type(0, "A mug")
        // A rating under 5 needs a comment.
        rate(3)
        type(1, "The porch light flickers")
        compose.onAllNodesWithText("Yes")[1].performClick()
        settle()
        type(2, "Coffee")
        type(3, "Thanks!")
        submitted("stay-101-now", "check_out", "Complete checkout")
        compose.onNodeWithText("Safe travels!", substring = true).assertExists()
        val checkOut = checklist("stay-101-now", "check_out")
        assertEquals(
            mapOf("q-101-out-1" to "true", "q-101-out-2" to "\"yes\" / A mug", "q-101-out-3" to "3", "q-101-out-4" to "\"yes\" / Coffee"),
            answers(checkOut),
        )
        assertEquals(listOf("The porch light flickers", "Thanks!"), checkOut.objs("categories").map { it.str("comments") })
        assertEquals(4, host.backend.state.stays.single { it.str("_id") == "stay-101-now" }.get("status").asInt)
    }
}
