/*
 * Occupancy figures for a year, with optional future and past night splits whose presence depends
 * on how the year compares to the current one.
 */
package com.calretix.ember.data.models.rental

import java.util.Calendar

data class RentalOccupancyStats(
    val rentableNights: Int,
    val rentedNights: Int,
    val occupancyRate: Int,
    val futureStats: RentalNightsStats?, // only >= current year
    val pastStats: RentalNightsStats?, // only <= current year
) {
    companion object {
        fun mockSharesStats(year: Int): RentalOccupancyStats {
            // Uses the clock's current year: if that is 2025, year 2024 gets only pastStats, 2026
            // only futureStats, and 2025 gets both.
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            return RentalOccupancyStats(
                rentableNights = 35,
                rentedNights = 20,
                occupancyRate = 57,
                futureStats = if (year < currentYear) null else RentalNightsStats(10, 12),
                pastStats = if (year > currentYear) null else RentalNightsStats(5, 8),
            )
        }

        /**
         * Ignores year and never sets either split, so callers must handle both as null.
         */
        fun mockHomeStats(year: Int) = RentalOccupancyStats(
            rentableNights = 414,
            rentedNights = 314,
            occupancyRate = 75,
            futureStats = null,
            pastStats = null,
        )
    }
}
