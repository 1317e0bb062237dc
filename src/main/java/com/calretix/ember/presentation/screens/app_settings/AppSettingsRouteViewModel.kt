/*
 * Reads and writes the settings held in the shared AppState on each access, so changes are seen by
 * other holders of that state.
 */
package com.calretix.ember.presentation.screens.app_settings

import androidx.lifecycle.ViewModel
import com.calretix.ember.data.models.AppSettings
import com.calretix.ember.domain.state.AppState
import javax.inject.Inject

data class AppSettingsRouteViewModel @Inject constructor(
    private val appState: AppState
): ViewModel() {
    var settings: AppSettings
        get() = appState.appSettings
        set(value) {
            appState.appSettings = value
        }
}
