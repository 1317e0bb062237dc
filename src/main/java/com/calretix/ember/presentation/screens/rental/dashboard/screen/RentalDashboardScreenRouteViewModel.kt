/*
 * Hilt view model that gives the dashboard route the homes in AppState's user state and fetches
 * one rental year through the refresh use case.
 */
package com.calretix.ember.presentation.screens.rental.dashboard.screen

import androidx.lifecycle.ViewModel
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.rental.RentalYear
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.use_cases.rental.dashboard.RefreshRentalDashboardYearUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RentalDashboardScreenRouteViewModel @Inject constructor(
    private val appState: AppState,
    private val refreshRentalYearUseCase: RefreshRentalDashboardYearUseCase
): ViewModel() {
    /**
     * A getter, so each read reflects the current user state rather than a snapshot taken at
     * construction.
     */
    val homes: List<Home>? get() = appState.userState?.homes

    suspend fun fetchRentalYear(propertyId: String, year: Int): RentalYear {
        return refreshRentalYearUseCase(propertyId, year)
    }
}
