package com.calretix.ember

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.addBlockNights
import stubs.backend.bool
import stubs.backend.int
import stubs.backend.objs
import stubs.backend.str
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class FlexHomeJobsTest : JobSteps {
    @get:Rule
    override val compose = AppHost.composeRule()

    override val host = AppHost()
    private val year = LocalDate.now().year
    private val state get() = host.backend.state

    @After
    fun stop() = host.stop()

    /** Next year's draft as all owners have completed it: Marcus holds weeks 1101 and 1106, the
     * latter set to auto-upgrade. */
    private fun nextDraft() = state.drafts.first { it.int("home_id") == 201 && it.int("year") == year + 1 }

    private fun completeNextYearsDraft() {
        val draft = nextDraft()
        val block = draft.objs("blocks").first { it.int("_id") == 1106 }
        block.addProperty("auto_upgrade", true)
        block.addProperty("group_id", "g-201-a"); block.addProperty("pick_number", 6); block.addProperty("draft_round", 2)
        state.addBlockNights(draft, block)
        draft.objs("blocks").filter { it.str("group_id") != null }.forEach { it.addProperty("status", 3) }
        draft.objs("groups").forEach { it.addProperty("finalized", true) }
        draft.addProperty("status", 3)
    }

    private fun openMyWeeks() {
        host.signIn("marcus.hale@ember.test", "marcus-pass-1")
        host.launch()
        host.awaitStartUp(compose)
        tap("Aspen Ridge")
        tapLast("My Weeks")
    }

    @Test
    fun myWeeksSetsAWeekToStayWithItsCleaningThenCreatesAWishAndTurnsAnAutoUpgradeOff() {
        completeNextYearsDraft()
        openMyWeeks()
        // Week settings: the third week listed is next year's first, Jun 6 to 13.
        shows("0/7 nights rented")
        compose.onAllNodesWithText("Stay", useUnmergedTree = true)[2].performClick()
        tap("Continue")
        tap("Self Clean")
        tapLast("Save")
        shows("Staying the entire time • Self Clean")
        val stayIDs = state.nights.filter { it.int("block_id") == 1101 }.map { it.str("stay_id") }.toSet()
        val stay = state.stays.single { it.str("_id") == stayIDs.single() }
        assertEquals(listOf("${year + 1}-06-06", "${year + 1}-06-13"), listOf(stay.str("check_in")!!.take(10), stay.str("check_out")!!.take(10)))
        assertEquals(1, stay.int("clean_opt"))

        // Wishes: one is created from the Wish List tab.
        tap("Wish List")
        tap("Add ${year + 1} Wish List Week")
        tap("# 3/52")
        tap("PICK 6  ·  RANK 5")
        tapLast("Save")
        until { state.wishes.any { it.int("target_block") == 1103 && it.getAsJsonArray("offer_blocks").single().asInt == 1106 && it.int("status") == 1 } }
        // The new wish is listed beside the seeded one (Jun 13 to 20).
        shows("Jun 20")
        assertEquals(2, compose.onAllNodesWithText("# 3/52", useUnmergedTree = true).fetchSemanticsNodes().size)
        // Upgrades: an auto-upgrade is turned off from the Upgrades tab.
        tap("Upgrades")
        // Next year's Jul 11 week, which Marcus set to auto-upgrade in the draft.
        tap("PICK 6  ·  RANK 5")
        tapLast("Save")
        until { nextDraft().objs("blocks").first { it.int("_id") == 1106 }.bool("auto_upgrade") == false }
    }
}
