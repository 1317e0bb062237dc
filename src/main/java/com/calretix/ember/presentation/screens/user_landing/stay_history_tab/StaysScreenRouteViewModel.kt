/*
 * Exposes the injected AppState's user state; the getter reads it again on every access instead of
 * keeping a copy.
 */
package com.calretix.ember.presentation.screens.user_landing.stay_history_tab

import androidx.lifecycle.ViewModel
import com.calretix.ember.domain.state.AppState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class StaysScreenRouteViewModel @Inject constructor(
    private val appState: AppState
): ViewModel() {
    val userState get() = appState.userState
}
