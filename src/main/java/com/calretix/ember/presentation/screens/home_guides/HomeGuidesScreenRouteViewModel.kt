/*
 * Gives the home guides screen access to the shared AppState; userState is read from it on every
 * access rather than stored.
 */
package com.calretix.ember.presentation.screens.home_guides

import androidx.lifecycle.ViewModel
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.state.UserState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal data class HomeGuidesScreenRouteViewModel @Inject constructor(
    private val appState: AppState
):ViewModel() {
    val userState: UserState? get() = appState.userState
}
