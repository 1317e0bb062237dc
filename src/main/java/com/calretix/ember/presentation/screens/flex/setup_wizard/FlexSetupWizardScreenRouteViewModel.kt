/*
 * Exposes the current user's flex drafts, weeks and wishes from the injected app state, each keyed
 * by home ID and then year. It also publicly holds the draft flow-state use case.
 */
package com.calretix.ember.presentation.screens.flex.setup_wizard

import androidx.lifecycle.ViewModel
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.wish.Wish
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.use_cases.flex.UpdateFlexDraftFlowStateUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FlexSetupWizardScreenRouteViewModel @Inject constructor(
    private val appState: AppState,
    val updateFlexDraftFlowStateUseCase: UpdateFlexDraftFlowStateUseCase,
) : ViewModel() {
    /**
     * Each getter rereads the app state on every access, so callers see the latest user state, or
     * null when there is none.
     */
    val flexDrafts: Map<Int, Map<Int, List<Draft>>>? get() = appState.userState?.flexDrafts
    val flexWeeks: Map<Int, Map<Int, List<Week>>>? get() = appState.userState?.flexWeeks
    val flexWishes: Map<Int, Map<Int, List<Wish>>>? get() = appState.userState?.flexWishes
}
