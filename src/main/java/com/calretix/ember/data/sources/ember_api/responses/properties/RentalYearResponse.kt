/*
 * Maps the rental dashboard SDK models into the app's rental models, top-down. The year mapping
 * converts both ownerGroupData and propertyData through the rental-data mapping. That mapping
 * converts payout and occupancy stats, and the stats mapping converts past and future night
 * counts. Nested parts that are null stay null through safe calls, except the two year-level
 * parts, which must be present.
 */
package com.calretix.ember.data.sources.ember_api.responses.properties

import com.selnonia.EmberClient.models.RentalNightsStats
import com.selnonia.EmberClient.models.RentalPayout
import com.selnonia.EmberClient.models.RentalYear as EmberSdkRentalYear
import com.selnonia.EmberClient.models.SrcApiModelsRentalDashboardRentalYearRentalData
import com.calretix.ember.data.models.rental.RentalData
import com.calretix.ember.data.models.rental.RentalOccupancyStats
import com.calretix.ember.data.models.rental.RentalYear

/**
 * Converts the SDK RentalYear model into the app's RentalYear, recursively mapping
 * all nested models.
 *
 * @return The converted app model of the SDK object.
 */
fun EmberSdkRentalYear.toAppModel(): RentalYear {
    // Both parts are asserted with !!, so a null in either one throws NullPointerException rather
    // than returning a partial RentalYear.
    return RentalYear(
        year = year,
        sharesData = ownerGroupData!!.toAppModel(),
        homeData = propertyData!!.toAppModel()
    )
}

fun SrcApiModelsRentalDashboardRentalYearRentalData.toAppModel(): RentalData {
    // A missing payout stays null, while stats is always converted.
    return RentalData(
            payout = payout?.toAppModel(),
            stats = stats.toAppModel()
    )
}

fun RentalPayout.toAppModel(): com.calretix.ember.data.models.rental.RentalPayout {
    // Earned and unearned are converted to Int with toInt().
    return com.calretix.ember.data.models.rental.RentalPayout(
            earned = earned.toInt(),
            unearned = unearned.toInt()
    )
}

fun com.selnonia.EmberClient.models.RentalOccupancyStats.toAppModel(): RentalOccupancyStats {
    // Night counts and occupancy rate are copied unchanged.
    return RentalOccupancyStats(
            rentableNights = rentableNights,
            rentedNights = rentedNights,
            occupancyRate = occupancyRate,
            futureStats = futureStats?.toAppModel(),
            pastStats = pastStats?.toAppModel()
    )
}

fun RentalNightsStats.toAppModel(): com.calretix.ember.data.models.rental.RentalNightsStats {
    return com.calretix.ember.data.models.rental.RentalNightsStats(
            vacantNights = vacantNights,
            rentedNights = rentedNights
    )
}
