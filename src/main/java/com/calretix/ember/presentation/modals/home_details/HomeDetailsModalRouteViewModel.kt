/*
 * Exposes the shared injected AppState's user state to the home details route through a Hilt view
 * model.
 */
package com.calretix.ember.presentation.modals.home_details

import androidx.lifecycle.ViewModel
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.state.UserState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeDetailsModalRouteViewModel
@Inject constructor(private val appState: AppState
): ViewModel() {
    // Being a getter, each read returns AppState's current userState instead of a stored copy.
    val userState: UserState? get() = appState.userState
}
