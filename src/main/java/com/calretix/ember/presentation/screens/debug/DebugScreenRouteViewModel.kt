package com.calretix.ember.presentation.screens.debug

import androidx.lifecycle.ViewModel
import com.calretix.ember.data.models.AppSettings
import com.calretix.ember.domain.state.AppState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Setting replaces the whole AppSettings value, so callers must pass a complete object, not a
 * partial change.
 */
@HiltViewModel
data class DebugScreenRouteViewModel @Inject constructor(
    private val appState: AppState,
): ViewModel() {
    // Reads and writes go straight through to the shared app state
    var settings: AppSettings
        get() = appState.appSettings
        set(value) { appState.appSettings = value }
}
