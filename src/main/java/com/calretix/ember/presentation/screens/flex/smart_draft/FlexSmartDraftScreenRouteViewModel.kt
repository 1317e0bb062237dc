/*
 * Holds what the smart draft screen route needs: five draft-block use cases, injected by Hilt and
 * exposed as public properties for the route to call, plus a view of the current user's flex
 * drafts taken from the shared AppState.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft

import androidx.lifecycle.ViewModel
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.use_cases.flex.AutoSelectRemainingDraftBlocksUseCase
import com.calretix.ember.domain.use_cases.flex.ChangeDraftBlockUseCase
import com.calretix.ember.domain.use_cases.flex.GetDraftBlockRollbackPreviewUseCase
import com.calretix.ember.domain.use_cases.flex.ReserveDraftBlockUseCase
import com.calretix.ember.domain.use_cases.flex.RestartDraftUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FlexSmartDraftScreenRouteViewModel @Inject constructor(
    private val appState: AppState,
    val reserveDraftBlockUseCase: ReserveDraftBlockUseCase,
    val getDraftBlockRollbackPreviewUseCase: GetDraftBlockRollbackPreviewUseCase,
    val changeDraftBlockUseCase: ChangeDraftBlockUseCase,
    val autoSelectRemainingDraftBlocksUseCase: AutoSelectRemainingDraftBlocksUseCase,
    val restartDraftUseCase: RestartDraftUseCase,
) : ViewModel() {
    /**
     * The getter reads appState on every access, so callers see the latest drafts rather than a
     * copy. It returns null when userState or its flexDrafts is null.
     */
    val flexDrafts: Map<Int, Map<Int, List<Draft>>>?
        get() = appState.userState?.flexDrafts
}
