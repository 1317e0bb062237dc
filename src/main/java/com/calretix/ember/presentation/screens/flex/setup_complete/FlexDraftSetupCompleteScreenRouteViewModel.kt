/*
 * Hilt-injected view model for the draft setup-complete screen that exposes the flex drafts from
 * the shared app state and holds a finalize-draft use case as a public property.
 */
package com.calretix.ember.presentation.screens.flex.setup_complete

import androidx.lifecycle.ViewModel

import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.use_cases.flex.FinalizeDraftUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class FlexDraftSetupCompleteScreenRouteViewModel @Inject constructor(
    private val appState: AppState,
    val finalizeDraftUseCase: FinalizeDraftUseCase,
) : ViewModel() {


    /**
     * Returns null while no user state is loaded; otherwise returns the nested map that the user
     * state stores, keyed by two integers.
     */
    fun getFlexDrafts() : Map<Int, Map<Int, List<Draft>>>? = appState.userState?.flexDrafts


}
