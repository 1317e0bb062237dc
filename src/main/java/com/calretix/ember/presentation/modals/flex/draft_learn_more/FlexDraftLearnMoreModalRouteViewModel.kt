/*
 * Exposes the injected app state's user state to the modal route, reading it on every access
 * rather than holding its own copy.
 */
package com.calretix.ember.presentation.modals.flex.draft_learn_more

import androidx.lifecycle.ViewModel
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.state.UserState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FlexDraftLearnMoreModalRouteViewModel @Inject constructor(
    private val appState: AppState
) : ViewModel() {
    val userState: UserState?
        get() = appState.userState
}
