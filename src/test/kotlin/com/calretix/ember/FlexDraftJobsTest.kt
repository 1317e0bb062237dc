/*
 * Drives the yearly draft of home 201 through the whole app as its owners, then checks the draft
 * data held by the test backend: a draft not yet open, an open one started with SmartDraft and
 * auto-picks, the setup wizard's steps, upgrades, a group skipping the wizard, and the edit of a
 * pick. Several tests first change the backend's draft, block or night records and only then
 * launch, so the app loads the changed data. nextDraft is looked up anew at each use, so checks
 * after a tap see the backend's current state.
 */
package com.calretix.ember

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import com.google.gson.JsonNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.bool
import stubs.backend.int
import stubs.backend.objs
import stubs.backend.str
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class FlexDraftJobsTest : JobSteps {
    @get:Rule
    override val compose = AppHost.composeRule()

    override val host = AppHost()
    /**
     * AppHost's init has already set the default zone to UTC when this runs, since host is created
     * first; LocalDate.now() therefore gives the same year as the backend.
     */
    private val nextYear = LocalDate.now().year + 1
    /**
     * A getter, so every read finds home 201's draft for nextYear in the live state; first()
     * throws if there is none.
     */
    private val nextDraft get() = host.backend.state.drafts.first { it.int("home_id") == 201 && it.int("year") == nextYear }
    /**
     * Pick number to block id for group g-201-a, for example {1=1101, 6=1102} once both of its
     * picks are made; if two blocks share a pick number the later one wins.
     */
    private fun marcusPicks() = nextDraft.objs("blocks").filter { it.str("group_id") == "g-201-a" }.associate { it.int("pick_number") to it.int("_id") }

    @After
    fun stop() = host.stop(compose)

    private fun launchAsMarcus() = host.start(compose, "marcus.hale@ember.test", "marcus-pass-1")

    @Test
    fun theDraftCardOfADraftNotYetOpenShowsItsPicksAndLearnMoreOpensTheDraftInfo() {
        // The draft opens in two days: it is viewable and Marcus's window hasn't started.
        nextDraft.addProperty("status", 1)
        // The start is written as an ISO local date-time with seconds, two days from today at
        // 10:00.
        nextDraft.objs("groups").first { it.str("_id") == "g-201-a" }.addProperty("start", LocalDate.now().plusDays(2).atTime(10, 0).toString() + ":00")
        launchAsMarcus()
        // The card lists the group's two picks, 1 and 6.
        shows("$nextYear Draft Picks: 1, & 6")
        tap("Learn About Our Draft")
        shows("almost time to choose your weeks!")
        shows("Watch Intro")
    }

    @Test
    fun anOpenDraftIsStartedFromItsCardAndTheSmartDraftReservesAutoPicksAndRestarts() {
        // Each block gets status 1 and null group, pick number and round, so no block is held by
        // any pick when the app loads.
        nextDraft.objs("blocks").forEach { b ->
            b.addProperty("status", 1); listOf("group_id", "pick_number", "draft_round").forEach { b.add(it, JsonNull.INSTANCE) }
        }
        // The draft year's nights go too, so no week is taken from earlier picks.
        host.backend.state.nights.removeIf { it.int("year") == nextYear }
        launchAsMarcus()
        shows("Your SmartDraft Window is Now Open!")
        tap("Get Started!")
        shows("time to choose your weeks for $nextYear!")
        tap("Start SmartDraft")
        shows("$nextYear Week Selection")
        tap("# 1/8")
        shows("RANK 1")
        // Tapping the first week makes block 1101 the group's pick 1.
        assertEquals(mapOf(1 to 1101), marcusPicks())
        tap("Auto-Select My Weeks")
        shows("picked all your weeks!")
        // Auto-select fills the group's other pick, 6, with block 1102.
        assertEquals(mapOf(1 to 1101, 6 to 1102), marcusPicks())
        tap("Restart")
        tap("Yes, Start Over")
        shows("PICK 1  ·  SELECT BELOW")
        // After Restart and its confirmation the group holds no blocks at all.
        assertEquals(emptyMap<Int?, Int?>(), marcusPicks())
    }

    /** Taps the last [button] until [next] shows: a tap while the step's save is still coming back does nothing. */
    private fun tapLastUntilShown(button: String, next: String) {
        // At most three taps, each followed by a bounded appears check of 60 steps; only after all
        // three does await(next) make the final wait.
        repeat(3) {
            tapLast(button)
            if (appears(next, steps = 60)) return
        }
        await(next)
    }

    @Test
    fun theSetupWizardSetsAWeekWishesUpgradesAndFinalizesTheDraftWithARating() {
        launchAsMarcus()
        tap("Continue Draft")
        tap("# 7/8")
        tap("Next")
        tap("Set Your Weeks")
        tapLast("Set Your Weeks")
        tapLast("Stay")
        // Every night of block 1107 must end up with type 2 and a stay_id before the wizard moves
        // on.
        until { host.backend.state.nights.filter { it.int("block_id") == 1107 }.all { it.int("type") == 2 && it.str("stay_id") != null } }
        tapLastUntilShown("Next", "Wish List")
        tap("Wish List")
        tapLast("Wish List")
        tap("# 3/")
        tap("PICK 1  ·  RANK 1")
        tapLast("Save")
        shows("Wish List Weeks  ·  2/3")
        // single() also checks that the wish for block 1103 offers exactly one block, 1101.
        assertTrue(host.backend.state.wishes.any { it.int("target_block") == 1103 && it.getAsJsonArray("offer_blocks").single().asInt == 1101 })
        tapLast("Next")
        tap("Select Weeks to Upgrade")
        tap("PICK 1  ·  RANK 1")
        // Choosing pick 1 in the upgrade step must set auto_upgrade on its block, 1101.
        until { nextDraft.objs("blocks").first { it.int("_id") == 1101 }.bool("auto_upgrade") == true }
        tapLastUntilShown("Next", "Complete $nextYear Draft")
        tap("Complete $nextYear Draft")
        shows("Your $nextYear Draft is Complete!")
        // The fifth star, then a comment.
        compose.onAllNodes(hasClickAction() and hasText("", substring = true).not())[4].performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Quick and fair")
        tap("Back to Home Page")
        shows("Hello Marcus")
        val group = nextDraft.objs("groups").first { it.str("_id") == "g-201-a" }
        // The rating, comments and finalized flag are compared as one list, so a failure shows all
        // three.
        assertEquals(listOf(5, "Quick and fair", true), listOf(group.int("rating"), group.str("comments"), group.bool("finalized")))
        assertEquals("done", group.getAsJsonObject("flow").str("auto_upgrade"))
    }

    @Test
    fun turningAnAutoUpgradeOnWhileABetterWeekIsFreeUpgradesThePickAtOnceWhenAcknowledged() {
        // Theo's Jun 20 week (rank 3) is free again; Priya's Jul 4 week (pick 5) is ranked 4.
        val freed = nextDraft.objs("blocks").first { it.int("_id") == 1103 }
        freed.addProperty("status", 1); listOf("group_id", "pick_number", "draft_round").forEach { freed.add(it, JsonNull.INSTANCE) }
        host.backend.state.nights.removeIf { it.int("block_id") == 1103 }
        host.start(compose, "priya.nair@ember.test", "priya-pass-1")
        tap("Continue Draft")
        tap("Skip This Step For Now")
        tap("Select Weeks to Upgrade")
        tap("PICK 5  ·  RANK 4")
        shows("is available for immediate upgrade")
        tapLast("Upgrade")
        // Group g-201-b's pick 5 must move to block 1103 while pick 2 stays on 1102.
        until { nextDraft.objs("blocks").filter { it.str("group_id") == "g-201-b" }.associate { it.int("pick_number") to it.int("_id") } == mapOf(2 to 1102, 5 to 1103) }
        // The last upgrade record names 1105 as the block pick 5 gave up.
        assertEquals(1105, host.backend.state.upgradeHistory.last().getAsJsonObject("upgraded_from").int("_id"))
    }

    @Test
    fun anAutoUpgradeIsTurnedOnFromTheUpgradesTabOfACompletedDraft() {
        // Only a completed draft's weeks can be changed in the Upgrades tab.
        nextDraft.addProperty("status", 3)
        launchAsMarcus()
        tap("Aspen Ridge")
        // tapLast is used here, and elsewhere, where a label can appear more than once on screen.
        tapLast("My Weeks")
        tap("Upgrades")
        tapLast("PICK 1  ·  RANK 1")
        tapLast("Save")
        until { nextDraft.objs("blocks").first { it.int("_id") == 1101 }.bool("auto_upgrade") == true }
    }

    @Test
    fun aCoOwnersGroupSkipsTheWizardStepsAndCompletesTheDraft() {
        // Priya's group has made both its picks; its flow starts out null.
        host.start(compose, "priya.nair@ember.test", "priya-pass-1")
        tap("Continue Draft")
        tap("Skip This Step For Now")
        tap("Skip This Step For Now")
        tap("Complete $nextYear Draft")
        shows("Your $nextYear Draft is Complete!")
        val group = nextDraft.objs("groups").first { it.str("_id") == "g-201-b" }
        // Skipping both steps must record "skipped" for wish and auto_upgrade in the group's flow.
        assertEquals(listOf("skipped", "skipped"), listOf("wish", "auto_upgrade").map { group.getAsJsonObject("flow").str(it) })
    }

    @Test
    fun aPickIsRolledBackInAPreviewAndChangedOnceTheAcknowledgementIsGiven() {
        launchAsMarcus()
        tap("Continue Draft")
        // Pick 1 (Jun 6, rank 1) is Marcus's; picks 2 to 5 were made after it.
        tap("RANK 1")
        tapLast("Edit")
        // The rollback preview: pick 1 is being edited and the weeks picked since are offered again.
        shows("PICK 1  ·  Editing...")
        shows("# 2/8")
        // Jul 11 instead: the stand-in's 409 asks for the acknowledgement, which is then sent.
        tap("# 5/8")
        shows("Are you sure you want to make this edit?")
        // Until the acknowledgement is given, the backend still holds pick 1 on block 1101.
        assertEquals(mapOf(1 to 1101), marcusPicks())
        tap("Continue")
        // Once Continue is tapped, pick 1 must move to block 1106.
        until { marcusPicks() == mapOf(1 to 1106) }
    }
}
