/*
 * Checks the four rental dashboard use cases that split a year's rented and vacant ranges at a
 * given day. A stub Repository supplies fixed ranges around 2026-06-15. Ranges that span that day
 * are cut there, with their nights and payout scaled to the part that is kept.
 */
package com.calretix.ember.domain.use_cases.rental.dashboard

import com.calretix.ember.data.models.rental.RentalDateRange
import com.calretix.ember.data.models.rental.RentalYear
import com.calretix.ember.data.models.rental.VacantDateRange
import com.calretix.ember.data.repositories.ember.v2.Repository
import com.selnonia.EmberClient.models.UserDevicePushToken
import java.time.LocalDate
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.DeviceInfo

/** The year's rented and vacant ranges split at today, through a repository holding fixed ranges. */
class RentalDashboardDetailsUseCasesTest {

    private val today = LocalDate.of(2026, 6, 15)

    // Ended before today, spans today (10 nights, 1000), starts after today.
    private val past = RentalDateRange(LocalDate.of(2026, 6, 1), LocalDate.of(2026, 6, 5), 4, 400)
    private val spanning = RentalDateRange(LocalDate.of(2026, 6, 11), LocalDate.of(2026, 6, 21), 10, 1000)
    private val future = RentalDateRange(LocalDate.of(2026, 7, 1), LocalDate.of(2026, 7, 3), 2, 250)

    private val repository = object : Repository {
        // Calls these use cases do not make fail loudly if they are reached.
        override suspend fun getRentalYear(propertyId: String, year: Int): RentalYear = error("unused")
        override suspend fun getRentalYearRentedDetails(propertyId: String, year: Int) =
            listOf(past, spanning, future)
        override suspend fun getRentalYearVacantDetails(propertyId: String, year: Int) =
            listOf(VacantDateRange(LocalDate.of(2026, 6, 10), LocalDate.of(2026, 6, 20), 10))
        override suspend fun updateUserDevices(pushToken: UserDevicePushToken?, deviceInfo: DeviceInfo) =
            error("unused")
    }

    @Test
    fun pastRentedKeepsEndedRangesAndCutsTheSpanningOneWithAProratedPayout() = runTest {
        val ranges = RefreshRentalDashboardYearPastRentedDetailsUseCase(repository)("p", 2026, today)
        // The spanning range is cut at June 15, so 4 of its 10 nights remain and the payout scales
        // to 1000 * 4 / 10 = 400.
        assertEquals(listOf(past, RentalDateRange(spanning.startDate, today, 4, 400)), ranges)
    }

    @Test
    fun upcomingRentedKeepsLaterRangesAndStartsTheSpanningOneToday() = runTest {
        val ranges = RefreshRentalDashboardYearUpcomingRentedDetailsUseCase(repository)("p", 2026, today)
        // The later part holds the other 6 nights, so its payout is 1000 * 6 / 10 = 600.
        assertEquals(listOf(RentalDateRange(today, spanning.endDate, 6, 600), future), ranges)
    }

    @Test
    fun vacantRangesAreSplitAtTodayWithRecountedDays() = runTest {
        // The vacant range from June 10 to June 20 splits into 5 days before today and 5 days from
        // today.
        assertEquals(
            listOf(VacantDateRange(LocalDate.of(2026, 6, 10), today, 5)),
            RefreshRentalDashboardYearPastVacantDetailsUseCase(repository)("p", 2026, today),
        )
        assertEquals(
            listOf(VacantDateRange(today, LocalDate.of(2026, 6, 20), 5)),
            RefreshRentalDashboardYearUpcomingVacantDetailsUseCase(repository)("p", 2026, today),
        )
    }

    @Test
    fun anotherYearIsReturnedUntrimmed() = runTest {
        // Year 2025 is not today's year, so no range is cut or dropped.
        val ranges = RefreshRentalDashboardYearPastRentedDetailsUseCase(repository)("p", 2025, today)
        assertEquals(listOf(past, spanning, future), ranges)
    }
}
