/*
 * Checks AppState's update methods on an in-memory UserState and its appSettings property, which
 * is backed by a Preferences DataStore in a fresh temporary directory. Most tests seed userState
 * with an empty state, apply a sequence of updates and compare the resulting collections, which
 * are keyed by home ID and then year. The first test instead shows settings surviving into a
 * second AppState over the same DataStore.
 */
package com.calretix.ember.domain.state

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.calretix.ember.data.models.AppSettings
import com.calretix.ember.data.models.ValidationConf
import com.calretix.ember.data.models.flex.auto_upgrade_history_item.AutoUpgradeHistoryItem
import com.calretix.ember.data.models.flex.auto_upgrade_history_item.BlockMeta
import com.calretix.ember.data.models.flex.draft.Status as DraftStatus
import com.calretix.ember.data.models.flex.wish.Status as WishStatus
import com.calretix.ember.data.models.stay_checklist.Status
import com.calretix.ember.data.models.stay_checklist.StayChecklistType
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.draft.DraftID
import com.calretix.ember.data.models.flex.draft.group.Flow
import com.calretix.ember.data.models.flex.draft.group.Group
import com.calretix.ember.data.models.flex.wish.Wish
import com.calretix.ember.debug.createMockRestrictionsConf
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.debug.createMockStayChecklist
import com.calretix.ember.debug.createMockUser
import java.io.File
import java.nio.file.Files
import java.time.LocalDate
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** AppState's updates of the user state in memory and of the settings in the DataStore. */
class AppStateTest {

    /**
     * A new directory is made per test instance, so no test reads preferences that another test
     * wrote.
     */
    private val dir: File = Files.createTempDirectory("app-state").toFile()
    private val dataStore = PreferenceDataStoreFactory.create { File(dir, "preferences.preferences_pb") }

    /**
     * Every collection starts empty, so each test's assertions see only what its own updates put
     * in.
     */
    private fun userState() = UserState(
        user = createMockUser(),
        homes = emptyList(),
        guides = emptyMap(),
        stays = emptyList(),
        stayChecklists = emptyMap(),
        accessCodes = emptyMap(),
        flexDrafts = emptyMap(),
        flexWeeks = emptyMap(),
        flexWishes = emptyMap(),
        flexWishlistBlocks = emptyMap(),
        flexUpgradeHistory = emptyMap(),
        rentalYearMeta = emptyMap(),
        availabilityConfs = emptyMap(),
        restrictionsConf = createMockRestrictionsConf(),
        validationConf = ValidationConf(),
    )

    /**
     * Builds items for home 1 that differ only by ID and year, which is what the history map is
     * grouped by.
     */
    private fun historyItem(id: String, year: Int) = AutoUpgradeHistoryItem(
        id = id,
        homeID = 1,
        year = year,
        draftStep = null,
        timestamp = LocalDate.of(year, 1, 1),
        upgradedFrom = BlockMeta(1, 10, null),
        upgradedTo = BlockMeta(2, 5, null),
    )

    private val day = LocalDate.of(2026, 3, 1)

    private fun stay(id: String, homeID: Int) =
        createMockStay(id = id, checkIn = day, checkOut = day.plusDays(2), homeId = homeID)

    /**
     * Builds open wishes for home 1 in 2026, where only the ID and the target block vary.
     */
    private fun wish(id: String, targetBlockID: Int) =
        Wish(id, 1, 2026, WishStatus.OPEN, targetBlockID, emptyList(), null, null)

    /**
     * Builds drafts for 2026 that vary by home and editability; the DraftID fixes the home and the
     * year.
     */
    private fun draft(homeID: Int, isEditable: Boolean = true) = Draft(
        DraftID(homeID, 2026, 1), DraftStatus.ACTIVE, isEditable, day, day.plusWeeks(52),
        Group("g", ZonedDateTime.now(), ZonedDateTime.now(), 1, Flow(), null, null), null, null,
    )

    @Test
    fun settingsAreWrittenToTheStoreAndUpdatesWithoutAUserStateAreDropped() {
        val appState = AppState(dataStore)
        // With nothing stored yet, the settings read back as their defaults.
        assertEquals(AppSettings(), appState.appSettings)

        appState.appSettings = AppSettings(baseURL = "http://127.0.0.1:1/", debugMode = true)
        // No userState is set, so this user update has nothing to apply to and is dropped.
        appState.update(createMockUser(firstName = "Other"))

        // A second AppState over the same DataStore reads back the settings that the first one
        // wrote.
        val reopened = AppState(dataStore)
        assertEquals("http://127.0.0.1:1/", reopened.appSettings.baseURL)
        assertEquals(true, reopened.appSettings.debugMode)
        assertNull(appState.userState)
    }

    @Test
    fun staysOfOneHomeAreReplacedAndOthersKept() {
        val appState = AppState(dataStore).apply { userState = userState() }
        val old1 = stay("a", homeID = 1)
        val kept2 = stay("b", homeID = 2)
        val new1 = stay("c", homeID = 1)
        appState.updateStays(listOf(old1, kept2))

        // Replaces every stay of home 1 with new1, while stays of other homes keep their place
        // ahead of it.
        appState.update(1, listOf(new1))

        assertEquals(listOf(kept2, new1), appState.userState!!.stays)
    }

    @Test
    fun aFetchedChecklistIsStoredThenItsStatusChanged() {
        val appState = AppState(dataStore).apply { userState = userState() }
        val checkOut = createMockStayChecklist(type = StayChecklistType.CHECK_OUT)

        // Storing a fetched checklist creates the container for stay-1 with only check-out filled.
        appState.update("stay-1", checkOut)
        appState.update("stay-1", StayChecklistType.CHECK_OUT, Status.IN_PROGRESS)
        // No check-in checklist is held, so its status change has nothing to change.
        appState.update("stay-1", StayChecklistType.CHECK_IN, Status.IN_PROGRESS)

        val container = appState.userState!!.stayChecklists.getValue("stay-1")
        assertEquals(checkOut.copy(status = Status.IN_PROGRESS), container.checkOut)
        assertNull(container.checkIn)
    }

    @Test
    fun autoUpgradeHistoryIsKeyedByHomeThenYear() {
        val appState = AppState(dataStore).apply { userState = userState() }
        val a = historyItem("a", 2025)
        val b = historyItem("b", 2026)
        val c = historyItem("c", 2026)

        appState.updateAutoUpgradeHistory(1, listOf(a, b))
        // The full-history call groups items by year, putting a under 2025 and b under 2026.
        assertEquals(mapOf(2025 to listOf(a), 2026 to listOf(b)), appState.userState!!.flexUpgradeHistory[1])

        // The per-year call replaces only the 2026 list and leaves 2025 as it was.
        appState.updateAutoUpgradeHistory(1, 2026, listOf(c))
        assertEquals(mapOf(2025 to listOf(a), 2026 to listOf(c)), appState.userState!!.flexUpgradeHistory[1])
    }

    @Test
    fun aWishReplacesTheOneAimedAtTheSameBlockAndIsRemovedById() {
        val appState = AppState(dataStore).apply { userState = userState() }
        val first = wish("w1", targetBlockID = 7)
        val second = wish("w2", targetBlockID = 7)
        val other = wish("w3", targetBlockID = 8)

        appState.update(first)
        // second targets the same block as first, so it takes first's place, while other has its
        // own block and is added.
        appState.update(second)
        appState.update(other)
        assertEquals(listOf(second, other), appState.userState!!.flexWishes[1]!![2026])

        // Removing by home and wish ID leaves only other.
        appState.remove(1, "w2")
        assertEquals(listOf(other), appState.userState!!.flexWishes[1]!![2026])
    }

    @Test
    fun aFullDraftRefreshDropsHomesWithoutDraftsWhileOneDraftUpdateKeepsThem() {
        val appState = AppState(dataStore).apply { userState = userState() }
        val home1 = draft(homeID = 1)
        val home2 = draft(homeID = 2)

        appState.updateDrafts(listOf(home1, home2))
        // A single draft update replaces home 1's draft and leaves home 2's entry in place.
        appState.updateDraft(home1.copy(isEditable = false))
        assertEquals(setOf(1, 2), appState.userState!!.flexDrafts.keys)
        assertEquals(listOf(home1.copy(isEditable = false)), appState.userState!!.flexDrafts[1]!![2026])

        // A full refresh replaces the whole map, so home 2, which is absent from the list, loses
        // its entry.
        appState.updateDrafts(listOf(home1))
        assertEquals(setOf(1), appState.userState!!.flexDrafts.keys)
    }
}
