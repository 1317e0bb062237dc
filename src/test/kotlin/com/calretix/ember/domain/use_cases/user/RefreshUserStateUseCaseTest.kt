/*
 * Tests RefreshUserStateUseCase against a delegating mock repository that describes one FLEX home
 * with an active and a completed draft year, one other home, and two stays. The first test checks
 * how the assembled UserState differs by home type, stay status and year. The second makes getUser
 * fail on a second run and checks the error text and that the state is cleared.
 */
package com.calretix.ember.domain.use_cases.user

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.AccessCodes
import com.calretix.ember.data.models.ValidationConf
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.flex.auto_upgrade_history_item.AutoUpgradeHistoryItem
import com.calretix.ember.data.models.flex.auto_upgrade_history_item.BlockMeta
import com.calretix.ember.data.models.flex.rental_year_meta.RentalYearMeta
import com.calretix.ember.data.models.home.HomeType
import com.calretix.ember.data.models.stay.ChecklistStatus
import com.calretix.ember.data.models.stay_checklist.StayChecklistContainer
import com.calretix.ember.data.models.stay_checklist.StayChecklistType
import com.calretix.ember.data.repositories.ember.EmberRepository
import com.calretix.ember.data.repositories.ember.createMockEmberRepository
import com.calretix.ember.data.sources.ember_api.errors.NotFoundError
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockRestrictionsConf
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.debug.createMockStayChecklist
import com.calretix.ember.debug.createMockUser
import com.calretix.ember.domain.state.AppState
import java.io.File
import java.nio.file.Files
import java.time.LocalDate
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test

/** The user state built from the repository's answers, one FLEX home and one LIMITED home. */
class RefreshUserStateUseCaseTest {

    private val day = LocalDate.of(2026, 3, 1)
    /**
     * No userState is set here, so the use case builds it from scratch.
     */
    private val appState = AppState(
        PreferenceDataStoreFactory.create {
            File(Files.createTempDirectory("refresh").toFile(), "preferences.preferences_pb")
        }
    )
    private val conf = BookingAvailabilityConf(null, day, null, null, null, emptyList(), null, null)
    private val meta = mapOf(2026 to RentalYearMeta(null, listOf(day), emptyList()))
    private val history = AutoUpgradeHistoryItem("h", 1, 2026, null, day, BlockMeta(1, 9, null), BlockMeta(2, 3, null))
    private val checkIn = createMockStayChecklist(type = StayChecklistType.CHECK_IN)
    /**
     * Records each home and year that weeks are fetched for, in call order.
     */
    private val weekYears = mutableListOf<Pair<Int, Int>>()
    /**
     * Turns getUser into a failure for the second test.
     */
    private var failUser = false

    private fun stay(id: String, homeID: Int, checklistStatus: ChecklistStatus) =
        createMockStay(id = id, checklistStatus = checklistStatus, checkIn = day, checkOut = day.plusDays(2), homeId = homeID)

    private val repository = object : EmberRepository by createMockEmberRepository() {
        // error() throws an IllegalStateException when failUser is set.
        override suspend fun getUser() = if (failUser) error("offline") else createMockUser()
        // Home 1 is FLEX with 2026 active and 2025 completed; home 2 takes the mock's defaults.
        override suspend fun getHomes() =
            listOf(
                createMockHome(id = 1, homeType = HomeType.FLEX, activeFlexDraftYears = listOf(2026), completedFlexDraftYears = listOf(2025)),
                createMockHome(id = 2),
            )
        override suspend fun getBookingAvailabilityConf(homeID: Int) = conf
        override suspend fun getGuides(homeID: Int) = emptyList<Nothing>()
        override suspend fun getFlexRentalMeta(homeID: Int) = meta
        // Stamps the requested year into the item, so the stored history shows which years were
        // asked for.
        override suspend fun getAutoUpgradeHistory(homeID: Int, year: Int) = listOf(history.copy(year = year))
        override suspend fun getWeeks(homeID: Int, year: Int) = emptyList<Nothing>().also { weekYears += homeID to year }
        override suspend fun getWishes(homeID: Int, year: Int) = emptyList<Nothing>()
        override suspend fun getWishlistBlocks(homeID: Int, year: Int) = emptyList<Nothing>()
        // Stay "in" at home 2 is in progress; stay "out" at home 1 is not.
        override suspend fun getStays() =
            listOf(stay("in", 2, ChecklistStatus.IN_STAY), stay("out", 1, ChecklistStatus.NOT_IN_STAY))
        // Only check-in checklists exist, and check-out fetches fail with NotFoundError.
        override suspend fun getStayChecklist(stayID: String, checklistType: StayChecklistType) =
            if (checklistType == StayChecklistType.CHECK_IN) checkIn else throw NotFoundError()
        // Writes the arguments into the codes, so the assertion shows which home got unmasked
        // codes.
        override suspend fun getAccessCodes(homeID: Int, unmasked: Boolean) = AccessCodes("$homeID unmasked=$unmasked")
        // Drafts fail with NotFoundError, yet the state still builds, with an empty drafts map.
        override suspend fun getDrafts() = throw NotFoundError()
        override suspend fun getRestrictionsConf() = createMockRestrictionsConf()
        override suspend fun getValidationConf() = ValidationConf()
    }

    @Test
    fun userStateIsAssembledPerHomeTypeStayAndYear() = runTest {
        RefreshUserStateUseCase(appState, repository)()

        val state = appState.userState!!
        assertEquals(listOf(1, 2), state.homes.map { it.id })
        // Availability is fetched for every home, whatever its type.
        assertEquals(mapOf(1 to conf, 2 to conf), state.availabilityConfs)
        // Rental meta for the FLEX home only; upgrade history for its active year only.
        assertEquals(mapOf(1 to meta, 2 to emptyMap()), state.rentalYearMeta)
        assertEquals(mapOf(1 to mapOf(2026 to listOf(history)), 2 to emptyMap()), state.flexUpgradeHistory)
        // Weeks for each active and completed year of the FLEX home.
        assertEquals(setOf(1 to 2026, 1 to 2025), weekYears.toSet())
        // Home 2 gets an empty weeks map rather than no entry at all.
        assertEquals(mapOf(1 to setOf(2026, 2025), 2 to emptySet()), state.flexWeeks.mapValues { it.value.keys })
        // Only the stay in progress has checklists; its missing check-out checklist stays null.
        assertEquals(mapOf("in" to StayChecklistContainer("in", checkIn, null)), state.stayChecklists)
        // Codes come unmasked only for the home with a stay in progress.
        assertEquals(mapOf(1 to AccessCodes("1 unmasked=false"), 2 to AccessCodes("2 unmasked=true")), state.accessCodes)
        assertEquals(emptyMap<Int, Any>(), state.flexDrafts)
    }

    @Test
    fun aFailedFetchClearsTheStateAndNamesWhatFailed() = runTest {
        val useCase = RefreshUserStateUseCase(appState, repository)
        // A first successful run leaves a full userState for the failure to clear.
        useCase()
        failUser = true

        try {
            useCase()
            fail("expected a ClientError")
        } catch (e: ClientError) {
            // The error body names the fetch that failed, not the underlying message.
            assertEquals("Unable to get user", e.body)
        }
        // The failed refresh leaves no stale state behind.
        assertNull(appState.userState)
    }
}
