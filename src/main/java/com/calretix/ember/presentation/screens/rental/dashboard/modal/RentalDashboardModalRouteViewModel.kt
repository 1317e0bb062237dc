/*
 * Exposes the signed-in user's homes from the shared app state and loads a rental year through an
 * injected use case. Hilt supplies both dependencies, and the view model keeps no state of its
 * own.
 */
package com.calretix.ember.presentation.screens.rental.dashboard.modal

import androidx.lifecycle.ViewModel
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.rental.RentalYear
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.use_cases.rental.dashboard.RefreshRentalDashboardYearUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RentalDashboardModalRouteViewModel @Inject constructor(
    private val appState: AppState,
    private val refreshRentalYearUseCase: RefreshRentalDashboardYearUseCase
): ViewModel(){
    /**
     * Yields null when no user state is loaded.
     */
    fun getHomes(): List<Home>? = appState.userState?.homes
    /**
     * Suspends, so call it from a coroutine; failures from the use case reach the caller.
     */
    suspend fun fetchRentalYear(propertyId: String, year: Int): RentalYear = refreshRentalYearUseCase(propertyId, year)
}
