/*
 * Runs the flex use cases against a delegating mock EmberRepository whose overridden calls write
 * to calls, and an AppState seeded with an empty UserState. The tests check what each use case
 * sends, which follow-up refreshes it triggers, and how it patches drafts and wishes in AppState.
 * The refresh use cases are real instances sharing that repository and AppState, so their fetches
 * appear in the same log.
 */
package com.calretix.ember.domain.use_cases.flex

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.calretix.ember.data.models.ValidationConf
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.flex.auto_upgrade_history_item.AutoUpgradeHistoryItem
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.draft.DraftID
import com.calretix.ember.data.models.flex.draft.Status as DraftStatus
import com.calretix.ember.data.models.flex.draft.block.Block
import com.calretix.ember.data.models.flex.draft.block.Status as BlockStatus
import com.calretix.ember.data.models.flex.draft.group.Flow
import com.calretix.ember.data.models.flex.draft.group.Group
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.wish.Status as WishStatus
import com.calretix.ember.data.models.flex.wish.Wish
import com.calretix.ember.data.repositories.ember.EmberRepository
import com.calretix.ember.data.repositories.ember.createMockEmberRepository
import com.calretix.ember.data.sources.ember_api.errors.NotFoundError
import com.calretix.ember.debug.createMockRestrictionsConf
import com.calretix.ember.debug.createMockUser
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.state.UserState
import com.calretix.ember.domain.use_cases.config.RefreshBookingAvailabilityConfUseCase
import java.io.File
import java.nio.file.Files
import java.time.LocalDate
import java.time.ZonedDateTime
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

/** Flex use cases: what reaches the repository and what they write into AppState. */
class FlexUseCasesTest {

    private val day = LocalDate.of(2026, 3, 3)
    /**
     * Logs repository calls in order for the assertions to read.
     */
    private val calls = mutableListOf<String>()
    private val appState = AppState(
        PreferenceDataStoreFactory.create {
            File(Files.createTempDirectory("flex").toFile(), "preferences.preferences_pb")
        }
    ).apply {
        // Seeded so that updates have a state to apply to.
        userState = UserState(
            createMockUser(), emptyList(), emptyMap(), emptyList(), emptyMap(), emptyMap(), emptyMap(),
            emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap(),
            createMockRestrictionsConf(), ValidationConf(),
        )
    }

    // The calls the use cases below make, recorded; all others are unused.
    private val repository = object : EmberRepository by createMockEmberRepository() {
        // Records the arguments exactly as the use case passes them, including the ack flag it
        // chose.
        override suspend fun updateWeekAutoUpgrade(
            homeID: Int, year: Int, blockID: Int, ackAutoUpgrade: Boolean?, autoUpgrade: Boolean,
        ) {
            calls += "autoUpgrade $homeID $year $blockID ack=$ackAutoUpgrade on=$autoUpgrade"
        }
        // Echoes the request back as a wish whose ID is w plus the target block; its status comes
        // from wishStatus at call time.
        override suspend fun createWish(homeID: Int, year: Int, targetBlockID: Int, offerBlockIDs: List<Int>) =
            Wish("w$targetBlockID", homeID, year, wishStatus, targetBlockID, offerBlockIDs, null, null)
        // Returns serverDrafts as it stands at call time and logs the fetch.
        override suspend fun getDrafts(): List<Draft> = serverDrafts.also { calls += "drafts" }
        override suspend fun getWishes(homeID: Int, year: Int): List<Wish> = emptyList<Wish>().also { calls += "wishes" }
        override suspend fun getWeeks(homeID: Int, year: Int): List<Week> = emptyList<Week>().also { calls += "weeks" }
        override suspend fun getAutoUpgradeHistory(homeID: Int, year: Int): List<AutoUpgradeHistoryItem> =
            emptyList<AutoUpgradeHistoryItem>().also { calls += "history" }
        override suspend fun getBookingAvailabilityConf(homeID: Int) =
            BookingAvailabilityConf(null, day, null, null, null, emptyList(), null, null).also { calls += "availability" }
        // Always fails as if the wish were already gone on the server.
        override suspend fun deleteWish(homeID: Int, wishID: String) = throw NotFoundError()
    }
    /**
     * Declared after repository but only read when its methods run, so a test can change it before
     * each call.
     */
    private var wishStatus = WishStatus.OPEN
    private var serverDrafts = emptyList<Draft>()

    private val refreshDrafts = RefreshDraftsUseCase(repository, appState)
    private val refreshWeeks = RefreshWeeksUseCase(repository, appState)

    /**
     * Builds blocks for the week starting at day. Every block starts with auto-upgrade off, as the
     * home 2 assertion shows.
     */
    private fun block(id: Int) =
        Block(id, day, day.plusWeeks(1), id, BlockStatus.SELECTED, null, null, null, null, false, null, null, null)

    private fun draft(homeID: Int) = Draft(
        DraftID(homeID, 2026, 1), DraftStatus.ACTIVE, true, day, day.plusWeeks(52),
        Group("g", ZonedDateTime.now(), ZonedDateTime.now(), 1, Flow(), null, null),
        listOf(block(7), block(8)), null,
    )

    @Test
    fun autoUpgradeIsSentThenPatchedIntoThatBlockOnlyKeepingOtherHomesDrafts() = runTest {
        serverDrafts = listOf(draft(homeID = 1), draft(homeID = 2))
        // AppState must already hold the drafts that the use case patches.
        appState.updateDrafts(serverDrafts)
        val useCase = UpdateFlexBlockAutoUpgradeUseCase(
            repository,
            appState,
            RefreshDataOnBlockSettingChangeUseCase(refreshDrafts, RefreshWishesUseCase(repository, appState)),
        )

        useCase(homeID = 1, year = 2026, blockID = 7, autoUpgrade = true)

        // The first call is the setting change, with ack sent as false when the caller gives none.
        assertEquals("autoUpgrade 1 2026 7 ack=false on=true", calls.first())
        val drafts = appState.userState!!.flexDrafts
        // Only block 7 of home 1 is patched in place; block 8 keeps its value.
        assertEquals(listOf(true, false), drafts[1]!![2026]!!.single().blocks!!.map { it.autoUpgrade })
        // Home 2's draft survives unchanged, so the patch touched only home 1.
        assertEquals(listOf(false, false), drafts[2]!![2026]!!.single().blocks!!.map { it.autoUpgrade })
    }

    @Test
    fun onlyAWishNoLongerOpenRefreshesDraftsHistoryWeeksAndAvailability() = runTest {
        val useCase = CreateFlexWishUseCase(
            appState,
            repository,
            RefreshFlexAutoUpgradeHistoryUseCase(appState, repository),
            refreshWeeks,
            RefreshBookingAvailabilityConfUseCase(appState, repository),
            refreshDrafts,
        )

        useCase(homeID = 1, year = 2026, targetBlockID = 7, offerBlockIDs = listOf(8))
        // An open wish triggers no refresh, and createWish itself is not logged.
        assertEquals(emptyList<String>(), calls)

        wishStatus = WishStatus.GRANTED
        val granted = useCase(homeID = 1, year = 2026, targetBlockID = 9, offerBlockIDs = listOf(8))
        // A granted wish refreshes drafts, history, weeks and availability. The calls are compared
        // as a set, so their order is not checked.
        assertEquals(setOf("drafts", "history", "weeks", "availability"), calls.toSet())
        // Both wishes were stored in creation order, since they target different blocks.
        assertEquals(listOf(7, 9), appState.userState!!.flexWishes[1]!![2026]!!.map { it.targetBlockID })
        assertEquals(WishStatus.GRANTED, granted.status)
    }

    @Test
    fun aWishTheServerNoLongerHasIsStillRemovedLocally() = runTest {
        appState.update(Wish("w7", 1, 2026, WishStatus.OPEN, 7, listOf(8), null, null))

        // The server's NotFoundError does not escape, and the wish is removed from AppState
        // anyway.
        DeleteFlexWishUseCase(appState, repository)(homeID = 1, wishID = "w7")

        assertEquals(emptyList<Wish>(), appState.userState!!.flexWishes[1]!![2026])
    }
}
