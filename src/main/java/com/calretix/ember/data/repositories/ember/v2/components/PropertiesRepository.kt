/*
 * Declares suspending reads for one property's rental year, keyed by a String property ID and a
 * year. They return the year itself and its rented and vacant date ranges as separate lists.
 */
package com.calretix.ember.data.repositories.ember.v2.components

import com.calretix.ember.data.models.rental.RentalDateRange
import com.calretix.ember.data.models.rental.RentalYear
import com.calretix.ember.data.models.rental.VacantDateRange

/**
 * PropertiesRepository declares the calls for the property application data.
 */
interface PropertiesRepository {

    suspend fun getRentalYear(propertyId: String, year: Int): RentalYear
    suspend fun getRentalYearRentedDetails(propertyId: String, year: Int): List<RentalDateRange>
    suspend fun getRentalYearVacantDetails(propertyId: String, year: Int): List<VacantDateRange>
}
