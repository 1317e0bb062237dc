/*
 * Exposes the current user state to the cancel-stay modal and cancels a stay by asking
 * UpdateStayUseCase to set its status to CANCELLED.
 */
package com.calretix.ember.presentation.modals.cancel_stay

import androidx.lifecycle.ViewModel
import com.calretix.ember.data.models.stay.Status
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.state.UserState
import com.calretix.ember.domain.use_cases.stay.UpdateStayUseCase
import com.calretix.ember.presentation.components.EMNotificationPresenter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CancelStayModalRouteViewModel @Inject constructor(
    private val appState: AppState,
    private val updateStayUseCase: UpdateStayUseCase,
    val notificationPresenter: EMNotificationPresenter
): ViewModel() {

    /**
     * A getter, not a stored field, so each read returns AppState's current user state rather than
     * a snapshot taken at construction.
     */
    val userState: UserState?
        get() = appState.userState

    /**
     * Suspends until the use case finishes and passes back its Stay or null result unchanged.
     */
    suspend fun cancelStay(stayID: String): Stay? {
        return updateStayUseCase(stayID, Status.CANCELLED)
    }
}
