package com.calretix.ember

import androidx.compose.ui.test.onAllNodesWithText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.addBlockNights
import stubs.backend.arr
import stubs.backend.saveStay
import stubs.backend.int
import stubs.backend.obj
import stubs.backend.objs
import stubs.backend.str
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class FlexWishJobsTest : JobSteps {
    @get:Rule
    override val compose = AppHost.composeRule()

    override val host = AppHost()
    private val state get() = host.backend.state
    /** Marcus's seeded wish: Priya's Jun 13 week of next year (rank 2), for his Jun 6 week (1101). */
    private fun wish() = state.wishes.singleOrNull { it.str("_id") == "wish-201-1" }

    @After
    fun stop() = host.stop(compose)

    /**
     * Next year's draft as all owners have completed it (only then are its wishes changed), Marcus
     * holding his Jun 6 week (pick 1) and Jul 11 week (pick 6); then his Wish List tab is opened.
     */
    private fun openTheWishList() {
        val draft = state.drafts.first { it.int("home_id") == 201 && it.int("year") == LocalDate.now().year + 1 }
        val block = draft.objs("blocks").first { it.int("_id") == 1106 }
        block.addProperty("group_id", "g-201-a"); block.addProperty("pick_number", 6); block.addProperty("draft_round", 2)
        state.addBlockNights(draft, block)
        draft.objs("blocks").filter { it.str("group_id") != null }.forEach { it.addProperty("status", 3) }
        draft.objs("groups").forEach { it.addProperty("finalized", true) }
        draft.addProperty("status", 3)
        host.start(compose, "marcus.hale@ember.test", "marcus-pass-1")
        tap("Aspen Ridge")
        tapLast("My Weeks")
        tap("Wish List")
    }

    private fun selectTheWish() {
        openTheWishList()
        tap("# 2/52")
    }

    /** How many texts on screen (not hidden off its edges) contain [text]. */
    private fun onScreen(text: String) = compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true)
        .fetchSemanticsNodes().count { !it.boundsInRoot.isEmpty }

    @Test
    fun aWishIsEditedToOfferAnotherWeek() {
        selectTheWish()
        tapLast("Edit")
        shows("Which of your drafted weeks are you willing to trade for it?")
        // The Jun 6 week is unticked and the Jul 11 week ticked instead.
        tap("PICK 1  ·  RANK 1")
        tap("PICK 6  ·  RANK 5")
        tapLast("Save")
        until { wish()?.getAsJsonArray("offer_blocks")?.map { it.asInt } == listOf(1106) }
        // The sheet closes on the still-open wish, which stays listed.
        until { onScreen("Which of your drafted weeks") == 0 }
        assertEquals(1, onScreen("# 2/52"))
        assertEquals(1, wish()!!.int("status"))
    }

    @Test
    fun twoWishesAreCreatedOneAfterTheOther() {
        openTheWishList()
        val year = LocalDate.now().year + 1
        tap("Add $year Wish List Week")
        tap("# 3/52")
        tap("PICK 6  ·  RANK 5")
        tapLast("Save")
        until { state.wishes.any { it.int("target_block") == 1103 } }
        // The first form closes, and the second opens alone, with its Save.
        until { onScreen("Which of your drafted weeks") == 0 }
        tap("Add $year Wish List Week")
        tap("# 4/52")
        tap("PICK 1  ·  RANK 1")
        tapLast("Save")
        until { state.wishes.any { w -> w.int("target_block") == 1105 && w.getAsJsonArray("offer_blocks").map { it.asInt } == listOf(1101) } }
    }

    @Test
    fun aWishIsDeleted() {
        selectTheWish()
        tapLast("Remove")
        until { wish() == null }
        until { onScreen("# 2/52") == 0 }
        assertTrue(state.wishes.none { it.int("target_block") == 1102 })
    }

    @Test
    fun anOfferThatMeetsACoOwnersWishIsGrantedAndNamesBothWeeks() {
        // Priya's open wish for Marcus's Jul 11 week (1106), offering her Jun 13 week, which he wants.
        state.wishes += obj("_id" to "wish-201-2", "home_id" to 201, "year" to LocalDate.now().year + 1, "status" to 1,
            "target_block" to 1106, "offer_blocks" to arr(listOf(1102)), "draft_position" to 2, "group_id" to "g-201-b")
        selectTheWish()
        tapLast("Edit")
        tap("PICK 1  ·  RANK 1")
        tap("PICK 6  ·  RANK 5")
        tapLast("Save")
        until { wish()?.int("status") == 2 }
        shows("Your wish has been granted!")
        shows("your wish list week of\nJune 13 - 20 for July 11 - 18.")
    }

    @Test
    fun aCoOwnersWishListMarksHerOwnWeeksAndOffersNoWeekWithAStay() {
        val year = LocalDate.now().year + 1
        state.saveStay(state.account("u-priya")!!, state.home(201)!!, "g-201-b", null, LocalDate.of(year, 7, 4), LocalDate.of(year, 7, 11), 2, false)
        host.start(compose, "priya.nair@ember.test", "priya-pass-1")
        tap("Continue Draft")
        tap("Select Wish List Weeks")
        shows("MY WEEK")
        tap("# 3/")
        // Her Jul 4 week (pick 5) has a stay and can't be offered; her Jun 13 week (pick 2) is.
        shows("MY STAY")
        tap("PICK 5  ·  RANK 4")
        tap("PICK 2  ·  RANK 2")
        tapLast("Save")
        until { state.wishes.any { w -> w.str("group_id") == "g-201-b" && w.getAsJsonArray("offer_blocks").map { it.asInt } == listOf(1102) } }
    }
}
