/*
 * Exposes the shared AppState's user state to the draft-start route.
 */
package com.calretix.ember.presentation.modals.flex.draft_start

import androidx.lifecycle.ViewModel
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.state.UserState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FlexDraftStartModalRouteViewModel @Inject constructor(
    private val appState: AppState
): ViewModel() {
    /**
     * The getter reads AppState on every access, not once at construction.
     */
    val userState: UserState? get() = appState.userState
}
