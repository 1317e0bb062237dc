/*
 * Gives the rental year details screen the user's homes from the shared AppState and four suspend
 * fetchers for one property's year, split into past and upcoming, rented and vacant. Each fetcher
 * passes propertyId, year and today unchanged to its own injected refresh use case and returns
 * that use case's list. The view model keeps no state of its own, so repeated calls always go back
 * to the use cases. The fetchers are suspend functions and must be called from a coroutine.
 */
package com.calretix.ember.presentation.screens.rental.year_details

import androidx.lifecycle.ViewModel

import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.rental.RentalDateRange
import com.calretix.ember.data.models.rental.VacantDateRange
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.use_cases.rental.dashboard.RefreshRentalDashboardYearPastRentedDetailsUseCase
import com.calretix.ember.domain.use_cases.rental.dashboard.RefreshRentalDashboardYearPastVacantDetailsUseCase
import com.calretix.ember.domain.use_cases.rental.dashboard.RefreshRentalDashboardYearUpcomingRentedDetailsUseCase
import com.calretix.ember.domain.use_cases.rental.dashboard.RefreshRentalDashboardYearUpcomingVacantDetailsUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import java.time.LocalDate

import javax.inject.Inject

/**
 * Hilt supplies all constructor arguments, and the instance lives as long as its
 * ViewModelStoreOwner.
 */
@HiltViewModel
class RentalYearDetailsScreenRouteViewModel @Inject constructor(
    private val appState: AppState,
    private val refreshPastRentedUseCase: RefreshRentalDashboardYearPastRentedDetailsUseCase,
    private val refreshPastVacantUseCase: RefreshRentalDashboardYearPastVacantDetailsUseCase,
    private val refreshUpcomingRentedUseCase: RefreshRentalDashboardYearUpcomingRentedDetailsUseCase,
    private val refreshUpcomingVacantUseCase: RefreshRentalDashboardYearUpcomingVacantDetailsUseCase,
) : ViewModel() {

    /**
     * Returns null when appState.userState is null, without fetching anything.
     */
    fun getHomes(): List<Home>? = appState.userState?.homes

    /**
     * Past rented ranges as RentalDateRange values.
     */
    suspend fun fetchRentalYearPastRentedDetails(
        propertyId: String,
        year: Int,
        today: LocalDate,
    ): List<RentalDateRange> =
        refreshPastRentedUseCase(propertyId, year, today)

    /**
     * Past vacant ranges as VacantDateRange values.
     */
    suspend fun fetchRentalYearPastVacantDetails(
        propertyId: String,
        year: Int,
        today: LocalDate,
    ): List<VacantDateRange> =
        refreshPastVacantUseCase(propertyId, year, today)

    /**
     * Upcoming rented ranges as RentalDateRange values.
     */
    suspend fun fetchRentalYearUpcomingRentedDetails(
        propertyId: String,
        year: Int,
        today: LocalDate,
    ): List<RentalDateRange> =
        refreshUpcomingRentedUseCase(propertyId, year, today)

    /**
     * Upcoming vacant ranges as VacantDateRange values.
     */
    suspend fun fetchRentalYearUpcomingVacantDetails(
        propertyId: String,
        year: Int,
        today: LocalDate,
    ): List<VacantDateRange> =
        refreshUpcomingVacantUseCase(propertyId, year, today)
}
