/*
 * Groups a year's shares and home rental data under that year number.
 */
package com.calretix.ember.data.models.rental

data class RentalYear(
    val year: Int,
    val sharesData: RentalData,
    val homeData: RentalData,
) {
    companion object {
        /**
         * The same year and includePayout go to both builders, so either both payouts are present
         * or neither is.
         */
        fun mockYear(year: Int, includePayout: Boolean = true) =
            RentalYear(
                year = year,
                sharesData = RentalData.mockSharesData(year, includePayout),
                homeData = RentalData.mockHomeData(year, includePayout),
            )
    }
}
