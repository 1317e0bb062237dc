/*
 * Fetches a property's vacant ranges for a year and, when that year contains today, keeps only the
 * part before today. Ranges starting today or later are dropped. Ranges that run past today are
 * cut to end at today, with their day count recomputed. Ranges that have already ended are
 * returned as they are.
 */
package com.calretix.ember.domain.use_cases.rental.dashboard

import com.calretix.ember.data.models.rental.VacantDateRange
import com.calretix.ember.data.repositories.ember.v2.Repository
import com.calretix.ember.extensions.time.daysBetween
import java.time.LocalDate
import javax.inject.Inject

class RefreshRentalDashboardYearPastVacantDetailsUseCase @Inject constructor(
    val repository: Repository
) {

    suspend operator fun invoke(propertyId: String, year: Int, today: LocalDate): List<VacantDateRange> {

        val vacantDateRanges = repository.getRentalYearVacantDetails(propertyId, year)

        // For any year other than today's, the list is returned without clipping.
        if (today.year != year) {
            return vacantDateRanges
        }

        return vacantDateRanges.mapNotNull { original ->
            when {
                original.startDate >= today -> {
                    null
                }
                // The earlier branch has already removed ranges starting on or after today, so
                // this range straddles today.
                original.endDate > today -> {
                    val daysBetween = original.startDate.daysBetween(today)
                    VacantDateRange(
                        startDate = original.startDate,
                        endDate = today,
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
