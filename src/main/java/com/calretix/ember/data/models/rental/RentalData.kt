/*
 * Pairs an optional payout with occupancy stats, and builds fixed sample data for shares and home.
 */
package com.calretix.ember.data.models.rental

data class RentalData(
    val payout: RentalPayout?, // may not exist
    val stats: RentalOccupancyStats,
) {
    companion object {
        /**
         * The payout is null when includePayout is false, and year only goes to the stats builder,
         * which uses it to pick which split stats exist.
         */
        fun mockSharesData(year: Int, includePayout: Boolean = true) =
            RentalData(
                payout = if (includePayout) RentalPayout.mockSharesPayout() else null,
                stats = RentalOccupancyStats.mockSharesStats(year),
            )

        fun mockHomeData(year: Int, includePayout: Boolean = true) =
            RentalData(
                payout = if (includePayout) RentalPayout.mockHomePayout() else null,
                stats = RentalOccupancyStats.mockHomeStats(year),
            )
    }
}
