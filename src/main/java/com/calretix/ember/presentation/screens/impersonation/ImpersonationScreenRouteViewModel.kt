/*
 * Gives a screen the list of homes by passing the request straight to an injected use case, with
 * Hilt supplying every constructor dependency.
 */
package com.calretix.ember.presentation.screens.impersonation

import androidx.lifecycle.ViewModel
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.use_cases.home.RefreshHomesUseCase
import com.calretix.ember.domain.use_cases.user.RefreshUserStateUseCase
import com.calretix.ember.domain.use_cases.user.UpdateUserDevicesUseCase
import com.calretix.ember.presentation.components.EMNotificationPresenter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * As a data class, its equality and hashCode come from the five injected constructor properties.
 */
@HiltViewModel
data class ImpersonationScreenRouteViewModel @Inject constructor(
    private val notificationPresenter: EMNotificationPresenter,
    private val appState: AppState,
    private val refreshUserStateUseCase: RefreshUserStateUseCase,
    private val updateUserDevicesUseCase: UpdateUserDevicesUseCase,
    private val refreshHomesUseCase: RefreshHomesUseCase
) : ViewModel() {

    /**
     * Suspends until the use case's invoke returns, then hands back that list unchanged, so
     * callers need a coroutine.
     */
    suspend fun getHomes() : List<Home> {
        return refreshHomesUseCase.invoke();
    }

}
