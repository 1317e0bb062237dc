/*
 * A Hilt-provided view model that gives the booking route read access to the app's user state and
 * passes stay creation and updates to their use cases with the arguments unchanged. The two
 * suspend methods have the same parameter shapes as the createStay and updateStay callbacks of
 * rememberBookingModalState, so they can be passed as method references.
 */
package com.calretix.ember.presentation.modals.booking

import androidx.lifecycle.ViewModel

import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.state.UserState
import com.calretix.ember.domain.use_cases.stay.CreateStayUseCase
import com.calretix.ember.domain.use_cases.stay.UpdateStayUseCase
import com.calretix.ember.presentation.components.EMNotificationPresenter

import dagger.hilt.android.lifecycle.HiltViewModel

import java.time.LocalDate

import javax.inject.Inject

@HiltViewModel
class BookingModalRouteViewModel @Inject constructor(
    private val appState: AppState,
    private val createStayUseCase: CreateStayUseCase,
    private val updateStayUseCase: UpdateStayUseCase,
    val notificationPresenter: EMNotificationPresenter,
) : ViewModel() {

    /**
     * Reads appState.userState on every access instead of caching it, so callers see the current
     * value, or null when there is none.
     */
    val userState: UserState?
        get() = appState.userState


    suspend fun createStay(
        homeID: Int,
        checkIn: LocalDate,
        checkOut: LocalDate,
        cleanOpt: CleaningOption.Type,
        petsIncluded: Boolean?,
    ): Stay = createStayUseCase(
        homeID,
        checkIn,
        checkOut,
        cleanOpt,
        petsIncluded
    )

    suspend fun updateStay(
        stayID: String,
        checkIn: LocalDate? = null,
        checkOut: LocalDate? = null,
        cleanOpt: CleaningOption.Type? = null,
        petsIncluded: Boolean? = null,
    ): Stay = updateStayUseCase(
        stayID,
        checkIn = checkIn,
        checkOut = checkOut,
        cleanOpt = cleanOpt,
        petsIncluded = petsIncluded
    )

}
