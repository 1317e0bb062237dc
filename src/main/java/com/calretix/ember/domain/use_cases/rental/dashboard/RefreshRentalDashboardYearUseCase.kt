/*
 * Passes the property ID and year straight to the repository's getRentalYear and returns whatever
 * it yields.
 */
package com.calretix.ember.domain.use_cases.rental.dashboard

import com.calretix.ember.data.repositories.ember.v2.Repository
import javax.inject.Inject

class RefreshRentalDashboardYearUseCase @Inject constructor(
    private val repository: Repository
) {

    suspend operator fun invoke(propertyId: String, year: Int) = repository.getRentalYear(propertyId, year)
}
