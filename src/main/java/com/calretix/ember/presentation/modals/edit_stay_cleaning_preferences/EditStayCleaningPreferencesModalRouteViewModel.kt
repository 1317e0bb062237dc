/*
 * Hilt-built view model that exposes the injected update use case and reads the user, homes and
 * stays from the shared AppState.
 */
package com.calretix.ember.presentation.modals.edit_stay_cleaning_preferences

import androidx.lifecycle.ViewModel

import com.calretix.ember.data.models.User
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.use_cases.stay.UpdateStayUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class EditStayCleaningPreferencesModalRouteViewModel @Inject constructor(
    private val appState: AppState,

    val updateStayUseCase: UpdateStayUseCase
): ViewModel() {
    /**
     * Each getter reads appState again on every access instead of storing a snapshot, and yields
     * null whenever userState is null.
     */
    val user: User? get() = appState.userState?.user
    val homes: List<Home>? get() = appState.userState?.homes
    val stays: List<Stay>? get() = appState.userState?.stays
}
