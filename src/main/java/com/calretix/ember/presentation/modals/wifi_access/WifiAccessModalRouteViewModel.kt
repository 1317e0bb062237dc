/*
 * Hilt view model for the Wi-Fi access route; userState is read from the injected app state on
 * every access rather than stored, and may be null.
 */
package com.calretix.ember.presentation.modals.wifi_access

import androidx.lifecycle.ViewModel
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.state.UserState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WifiAccessModalRouteViewModel @Inject constructor(
    private val appState: AppState,
) : ViewModel() {
    val userState: UserState? get() = appState.userState
}
