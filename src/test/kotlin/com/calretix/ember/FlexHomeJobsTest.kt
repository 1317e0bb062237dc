package com.calretix.ember

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.addBlockNights
import stubs.backend.arr
import stubs.backend.bool
import stubs.backend.int
import stubs.backend.markFlexNights
import stubs.backend.obj
import stubs.backend.objs
import stubs.backend.str
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.format.TextStyle
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class FlexHomeJobsTest : JobSteps {
    @get:Rule
    override val compose = AppHost.composeRule()

    override val host = AppHost()
    private val year = LocalDate.now().year
    private val state get() = host.backend.state

    @After
    fun stop() = host.stop(compose)

    private fun launchAsMarcus() = host.start(compose, "marcus.hale@ember.test", "marcus-pass-1")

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
        launchAsMarcus()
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
        // The new wish is listed beside the seeded one (Jun 13 to 20), and its form has closed.
        shows("Jun 20")
        until { compose.onAllNodesWithText("# 3/52", useUnmergedTree = true).fetchSemanticsNodes().size == 1 }
        // Upgrades: an auto-upgrade is turned off from the Upgrades tab.
        tap("Upgrades")
        // Next year's Jul 11 week, which Marcus set to auto-upgrade in the draft.
        tap("PICK 6  ·  RANK 5")
        tapLast("Save")
        until { nextDraft().objs("blocks").first { it.int("_id") == 1106 }.bool("auto_upgrade") == false }
    }

    /** A stay of Marcus's in Aspen Ridge, booked (Pro Clean), its nights marked in his weeks. */
    private fun bookStay(id: String, checkIn: String, checkOut: String, status: Int = 2, cleanOpt: Int = 2) = obj(
        "_id" to id, "home_id" to 201, "group_id" to "g-201-a", "created_by" to "u-marcus", "created_on" to "${year - 1}-12-01T10:00:00",
        "check_in" to checkIn, "check_out" to checkOut, "clean_opt" to cleanOpt, "status" to status, "pets_included" to false,
        "penalty_nights" to null, "cancelled_by" to null, "cancelled_on" to null,
    ).also { state.stays += it; state.markFlexNights(it) }

    /** Next year's Sep 5 to 19 (1107 and 1108) for Marcus too, stayed in from Sep 5 to 8. */
    private fun holdTwoSeptemberWeeksWithAStay() {
        val draft = nextDraft()
        draft.objs("blocks").filter { it.int("_id") in listOf(1107, 1108) }.forEach {
            it.addProperty("group_id", "g-201-a"); it.addProperty("status", 3)
            state.addBlockNights(draft, it)
        }
        bookStay("stay-201-sep", "${year + 1}-09-05", "${year + 1}-09-08")
    }

    /**
     * On the open Add Stay modal, picks [checkIn] to [checkOut] (days of one month) with Self Clean
     * and confirms; returns the stay that the stand-in then holds, booked.
     */
    private fun confirmSelfCleanStay(checkIn: LocalDate, checkOut: LocalDate): JsonObject {
        shows("Back to weeks")
        day(checkIn.dayOfMonth); day(checkOut.dayOfMonth)
        tapLast("Self Clean ($0)")
        tapLast("Confirm Stay")
        shows("Your ${ChronoUnit.DAYS.between(checkIn, checkOut)} night stay is booked!")
        val added = state.stays.single { it.str("check_in") == "$checkIn" }
        assertEquals(listOf("$checkOut", 1, 2), listOf(added.str("check_out")!!.take(10), added.int("clean_opt"), added.int("status")))
        return added
    }

    @Test
    @Config(qualifiers = "w411dp-h2400dp") // the open weeks' calendar and buttons below the rest
    fun aStayIsAddedToTwoWeeksInARowThenEdited() {
        completeNextYearsDraft()
        holdTwoSeptemberWeeksWithAStay()
        openMyWeeks()
        tap("0/11 nights rented")
        tap("Add Stay")
        val added = confirmSelfCleanStay(LocalDate.of(year + 1, 9, 10), LocalDate.of(year + 1, 9, 14))
        tapLast("Done")
        // The two weeks now hold both stays.
        tap("Pro Clean & Self Clean")
        tapLast("Edit")
        shows("Select a stay to edit")
        tapLast("Sep 10")
        day(11); day(16)
        tapLast("Update Stay")
        shows("Stay Updated!")
        assertEquals(listOf("${year + 1}-09-11", "${year + 1}-09-16", 1), listOf(added.str("check_in")!!.take(10), added.str("check_out")!!.take(10), added.int("clean_opt")))
        tapLast("Done")
        // The first stay is cancelled from the same modal (the weeks stay open): its nights go back to rent.
        tapLast("Edit")
        tapLast("Sep 5")
        tapLast("Cancel Stay")
        tapLast("Confirm cancellation")
        shows("3 Night Stay Canceled")
        assertEquals(1, state.stays.single { it.str("_id") == "stay-201-sep" }.int("status"))
        assertEquals(setOf(1), state.nights.filter { it.int("block_id") == 1107 && it.str("date")!! < "${year + 1}-09-11" }.map { it.int("type") }.toSet())
    }

    @Test
    @Config(qualifiers = "w411dp-h2400dp")
    fun quickCreateAndQuickEditAStayOverTwoWeeksInARowWhileSettingUpTheDraft() {
        // Next year's draft, open, with Marcus's picks made: Sep 12 to 19 (1108, pick 1) and Sep 5 to 12 (1107, pick 6).
        val draft = nextDraft()
        state.nights.removeIf { it.int("block_id") == 1101 }
        state.wishes.removeIf { it.str("_id") == "wish-201-1" }
        draft.objs("blocks").first { it.int("_id") == 1101 }.apply {
            listOf("group_id", "pick_number", "draft_round").forEach { add(it, null) }; addProperty("status", 1)
        }
        listOf(1108 to 1, 1107 to 6).forEach { (id, pick) ->
            draft.objs("blocks").first { it.int("_id") == id }.apply {
                addProperty("group_id", "g-201-a"); addProperty("pick_number", pick); addProperty("status", 2)
                state.addBlockNights(draft, this)
            }
        }
        bookStay("stay-201-sep", "${year + 1}-09-05", "${year + 1}-09-08")
        launchAsMarcus()
        tap("Continue Draft")
        tap("Set Your Weeks")
        tapLast("Set Your Weeks")
        shows("Choose Stay, Rent, or a Mix of both.")
        tap("Sep 19")
        tapLast("Add Stay")
        shows("Back to weeks")
        day(10); day(14)
        tapLast("Save")
        until { state.stays.any { it.str("check_in") == "${year + 1}-09-10" && it.int("status") == 2 } }
        val added = state.stays.single { it.str("check_in") == "${year + 1}-09-10" }
        assertEquals("${year + 1}-09-14", added.str("check_out")!!.take(10))
        tapLast("Edit")
        shows("Select a stay to edit")
        tapLast("Sep 10")
        day(11); day(16)
        tapLast("Save")
        until { added.str("check_in") == "${year + 1}-09-11" && added.str("check_out")!!.startsWith("${year + 1}-09-16") }
        // The first stay is untouched.
        assertEquals(listOf("${year + 1}-09-05", 2), state.stays.single { it.str("_id") == "stay-201-sep" }.let { listOf(it.str("check_in"), it.int("status")) })
    }

    @Test
    fun aFlexStayIsEditedThenCancelledFromItsStayModal() {
        completeNextYearsDraft()
        // Marcus stays from Jul 12 to 15 next year, in his week of Jul 11 to 18 (1106).
        val stay = bookStay("stay-201-july", "${year + 1}-07-12", "${year + 1}-07-15")
        launchAsMarcus()
        tap("Stays")
        tap("July 12")
        tapLast("Edit stay")
        // Jul 13 to 17 on the modal's calendar.
        day(13); day(17)
        tapLast("Update Stay")
        shows("Stay Updated!")
        assertEquals(listOf("${year + 1}-07-13", "${year + 1}-07-17", 2), listOf(stay.str("check_in")!!.take(10), stay.str("check_out")!!.take(10), stay.int("status")))
        tapLast("Done")
        // Back on the stay modal, which shows the new dates.
        shows("${LocalDate.of(year + 1, 7, 13).dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.US)}, Jul 13th")
        tapLast("Cancel stay")
        tapLast("Confirm cancellation")
        shows("4 Night Stay Canceled")
        shows("(These nights are now rentable)")
        assertEquals(1, stay.int("status"))
        // The week's nights are all rent nights again.
        assertEquals(setOf(1 to null), state.nights.filter { it.int("block_id") == 1106 }.map { it.int("type") to it.str("stay_id") }.toSet())
    }

    /** Taps day [n] of the calendar drawn on top. */
    private fun day(n: Int) {
        await("$n")
        compose.onAllNodesWithText("$n", useUnmergedTree = true).onLast().performClick()
        compose.waitForIdle()
    }

    @Test
    fun aCompletedYearsWeeksShowFromThePastYearButton() {
        // Last year's draft, complete: Marcus held two weeks in a row, Jun 7 to 21, the second one stayed in.
        val draft = obj("home_id" to 201, "year" to year - 1, "status" to 3, "draft_start_date" to "${year - 2}-11-01", "draft_end" to "${year - 2}-11-30",
            "groups" to arr(listOf(obj("_id" to "g-201-a", "start" to "${year - 2}-11-01T09:00:00", "end" to "${year - 2}-11-30T21:00:00", "draft_position" to 1,
                "flow" to null, "rating" to null, "comments" to null, "finalized" to true))),
            "pick_order" to arr(listOf(obj("_id" to 1, "group_id" to "g-201-a", "draft_position" to 1), obj("_id" to 2, "group_id" to "g-201-a", "draft_position" to 1))),
            "blocks" to arr(listOf(901 to "06-07", 902 to "06-14").mapIndexed { i, (id, start) ->
                val from = LocalDate.parse("${year - 1}-$start")
                obj("_id" to id, "status" to 3, "start" to from.toString(), "end" to from.plusDays(7).toString(), "rank" to i + 2, "auto_draft" to false,
                    "draft_round" to i + 1, "group_id" to "g-201-a", "pick_number" to i + 1, "auto_upgrade" to false, "wish_id" to null,
                    "updated_by" to "u-marcus", "updated_on" to "${year - 2}-11-02")
            }))
        state.drafts += draft
        draft.objs("blocks").forEach { state.addBlockNights(draft, it) }
        bookStay("stay-201-last-year", "${year - 1}-06-14", "${year - 1}-06-21", status = 4, cleanOpt = 1)
        openMyWeeks()
        tapLast("${year - 1}")
        shows("${year - 1} Weeks")
        shows("Jun 7")
        shows("Jun 21")
        compose.onNodeWithContentDescription("Back icon").performClick()
        shows("${year + 1} Weeks")
    }

    @Test
    @Config(qualifiers = "w411dp-h2400dp")
    fun aStayIsAddedToAMixOfTwoWeeksAfterItsFirstStayAndItsCleaningAreSaved() {
        // Next year's draft, completed; Priya holds Jul 4 to 18 (1105, and 1106 here).
        completeNextYearsDraft()
        nextDraft().objs("blocks").first { it.int("_id") == 1106 }.addProperty("group_id", "g-201-b")
        state.nights.filter { it.int("block_id") == 1106 }.forEach { it.addProperty("group_id", "g-201-b") }
        host.start(compose, "priya.nair@ember.test", "priya-pass-1")
        tap("Aspen Ridge")
        tapLast("My Weeks")
        // Mix: a first stay, Jul 5 to 8, then its cleaning in the sheet that follows.
        tapLast("Mix")
        day(5); day(8)
        tapLast("Save")
        tapLast("Self Clean ($0)")
        tapLast("Save")
        shows("Cleaning preference updated")
        // The sheet closes, and a second stay is added to the week that holds the first.
        until { compose.onAllNodesWithText("Cleaning options", useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        tap("0/11 nights rented")
        tapLast("Add Stay")
        confirmSelfCleanStay(LocalDate.of(year + 1, 7, 9), LocalDate.of(year + 1, 7, 10))
        tapLast("Done")
        tap("0/10 nights rented")
        shows("Edit")
    }
}
