/*
 * Gives the penalty nights route the app's current user state. The userScope getter reads appState
 * again on every access rather than storing a copy.
 */
package com.calretix.ember.presentation.modals.penalty_nights_info

import androidx.lifecycle.ViewModel
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.state.UserState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class PenaltyNightsInfoRouteViewModel @Inject constructor(
    private val appState: AppState
): ViewModel() {
    val userScope: UserState? get() = appState.userState
}
