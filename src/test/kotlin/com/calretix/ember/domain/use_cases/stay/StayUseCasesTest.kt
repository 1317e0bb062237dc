/*
 * Tests the stay creation and editing use cases with a delegating mock repository that logs each
 * call. They use a real RefreshStayUseCase and a real availability refresh, both writing into
 * AppState. The logs show the server call first, then the stay refetched by its ID and, where
 * dates are set, the home's availability refetched.
 */
package com.calretix.ember.domain.use_cases.stay

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.calretix.ember.data.models.ValidationConf
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.stay.Status
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.data.repositories.ember.EmberRepository
import com.calretix.ember.data.repositories.ember.createMockEmberRepository
import com.calretix.ember.debug.createMockRestrictionsConf
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.debug.createMockUser
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.state.UserState
import com.calretix.ember.domain.use_cases.config.RefreshBookingAvailabilityConfUseCase
import java.io.File
import java.nio.file.Files
import java.time.LocalDate
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

/** Creating and editing a stay: the server call, then the stay and the home's availability refreshed. */
class StayUseCasesTest {

    private val day = LocalDate.of(2026, 5, 4)
    private val calls = mutableListOf<String>()
    private val appState = AppState(
        PreferenceDataStoreFactory.create {
            File(Files.createTempDirectory("stay").toFile(), "preferences.preferences_pb")
        }
    ).apply {
        userState = UserState(
            createMockUser(), emptyList(), emptyMap(), emptyList(), emptyMap(), emptyMap(), emptyMap(),
            emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap(),
            createMockRestrictionsConf(), ValidationConf(),
        )
    }
    /**
     * The conf that every availability fetch returns; the assertions below compare it by equality.
     */
    private val conf = BookingAvailabilityConf(null, day, null, null, null, emptyList(), null, null)

    /**
     * Delegates everything else to the mock repository; each override logs a short line per call.
     */
    private val repository = object : EmberRepository by createMockEmberRepository() {
        // The new stay's ID is always "new", which the refresh then fetches.
        override suspend fun createStay(
            homeID: Int, checkIn: LocalDate, checkOut: LocalDate, cleanOpt: CleaningOption.Type, petsIncluded: Boolean?,
        ) = "new".also { calls += "create $homeID $cleanOpt" }
        override suspend fun updateStay(
            stayID: String, status: Status?, checkIn: LocalDate?,
            checkOut: LocalDate?, cleanOpt: CleaningOption.Type?, petsIncluded: Boolean?,
        ) {
            calls += "update $stayID $checkIn $cleanOpt"
        }
        // Every fetched stay belongs to home 5, so the availability refreshes always name home 5.
        override suspend fun getStay(stayID: String): Stay =
            createMockStay(id = stayID, checkIn = day, checkOut = day.plusDays(3), homeId = 5).also { calls += "stay $stayID" }
        override suspend fun getBookingAvailabilityConf(homeID: Int) = conf.also { calls += "availability $homeID" }
    }
    private val refreshStay = RefreshStayUseCase(appState, repository)
    private val refreshConf = RefreshBookingAvailabilityConfUseCase(appState, repository)

    @Test
    fun aCreatedStayIsFetchedByItsNewIdAndTheHomesAvailabilityRefreshed() = runTest {
        // Creates a stay at home 5 for three nights from day, self clean, with pets unspecified.
        val stay = CreateStayUseCase(repository, refreshStay, refreshConf)(5, day, day.plusDays(3), CleaningOption.Type.SELF_CLEAN, null)

        assertEquals("new", stay.id)
        // The stay and the availability are refreshed side by side, in no fixed order.
        assertEquals("create 5 SELF_CLEAN", calls.first())
        assertEquals(setOf("stay new", "availability 5"), calls.drop(1).toSet())
        // The refetched stay and home 5's conf both end up in AppState.
        assertEquals(listOf(stay), appState.userState!!.stays)
        assertEquals(mapOf(5 to conf), appState.userState!!.availabilityConfs)
    }

    @Test
    fun datesChangeRefreshesAvailabilityForTheStaysHomeButACleaningChangeDoesNot() = runTest {
        val useCase = UpdateStayUseCase(repository, refreshStay, refreshConf)

        useCase("s1", checkIn = day.plusDays(1))
        // Changing check-in runs the update, then the refetch of s1, then availability for home 5,
        // in that order. Home 5 is taken from the refetched stay.
        assertEquals(listOf("update s1 ${day.plusDays(1)} null", "stay s1", "availability 5"), calls)

        calls.clear()
        useCase("s1", cleanOpt = CleaningOption.Type.PRO_CLEAN)
        // A cleaning change alone refetches the stay but not the availability.
        assertEquals(listOf("update s1 null PRO_CLEAN", "stay s1"), calls)
    }
}
