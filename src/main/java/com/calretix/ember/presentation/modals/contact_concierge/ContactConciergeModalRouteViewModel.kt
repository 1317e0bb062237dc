/*
 * Hilt view model that exposes the shared app state's user state to the contact-concierge route.
 */
package com.calretix.ember.presentation.modals.contact_concierge

import androidx.lifecycle.ViewModel
import com.calretix.ember.domain.state.AppState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ContactConciergeModalRouteViewModel @Inject constructor(
    private val appState: AppState,
) : ViewModel() {

    /**
     * A getter, so each read returns the current user state.
     */
    val userState
        get() = appState.userState
}
