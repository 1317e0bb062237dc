/*
 * Fetches a property's vacant ranges for a year and, when that year contains today, keeps only the
 * part from today on. Ranges ending on or before today are dropped. Ranges that started earlier
 * are moved to start at today, with their day count recomputed. Ranges that have not started yet
 * are returned unchanged.
 */
package com.calretix.ember.domain.use_cases.rental.dashboard

import com.calretix.ember.data.models.rental.VacantDateRange
import com.calretix.ember.data.repositories.ember.v2.Repository
import com.calretix.ember.extensions.time.daysBetween
import java.time.LocalDate
import javax.inject.Inject

class RefreshRentalDashboardYearUpcomingVacantDetailsUseCase @Inject constructor(
    val repository: Repository
) {

    suspend operator fun invoke(propertyId: String, year: Int, today: LocalDate): List<VacantDateRange> {

        val vacantDateRanges = repository.getRentalYearVacantDetails(propertyId, year)

        // For years other than today's, the list comes back untrimmed.
        if (today.year != year) {
            return vacantDateRanges
        }

        return vacantDateRanges.mapNotNull { original ->
            when {
                original.endDate <= today -> {
                    null
                }
                // The earlier branch has already removed ranges ending by today, so a start before
                // today means the range straddles today.
                original.startDate < today -> {
                    val daysBetween = today.daysBetween(original.endDate)
                    VacantDateRange(
                        startDate = today,
                        endDate = original.endDate,
                        daysBetween,
                    )
                }
                else -> {
                    original
                }
            }
        }
    }
}
