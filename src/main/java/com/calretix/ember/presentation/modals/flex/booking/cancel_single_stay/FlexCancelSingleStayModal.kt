/*
 * Shows a two-step modal for cancelling one stay: a confirmation sheet and then a success sheet,
 * both drawn by FlexBookingModalScaffold from state.step. Confirming calls handleCancelStay. It
 * turns the stay's nights back into rentable nights, rebuilds segments, saves them through the
 * supplied callback and then moves state.step to Success. The loading flag on the shared state is
 * set during the save and cleared on every exit path. Hiding the modal is suspending work, so it
 * is launched in the given coroutine scope.
 */
package com.calretix.ember.presentation.modals.flex.booking.cancel_single_stay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.tooling.preview.Preview

import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.nights
import com.calretix.ember.data.models.flex.week.night.Segment
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.data.models.flex.week.night.splitIntoSegments
import com.calretix.ember.data.models.stay.Status
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.data.models.stay.getCleaningOptionTypeByStayID
import com.calretix.ember.data.models.stay.getPetsIncludedByStayID
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.modals.flex.booking.components.CancelledConfirmationStepState
import com.calretix.ember.presentation.modals.flex.booking.components.FlexBookingModalScaffold
import com.calretix.ember.presentation.modals.flex.booking.components.SheetContent
import com.calretix.ember.presentation.ui.theme.EmberTheme

import java.time.LocalDateTime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun FlexCancelSingleStayModal(
    state: FlexCancelSingleStayModalState,
    scope: CoroutineScope = rememberCoroutineScope(),
    notificationPresenter: EMNotificationPresenter? = null,
    saveSegments: (suspend (List<Segment>) -> Pair<List<Week>, List<Stay>>)? = null
) {
    val modalState = state.modalState
    val loading = state.loading
    
    FlexBookingModalScaffold(
        state = modalState,
        scope = scope,
        step = state.step,
        stepIndex = { step -> 
            when(step) { 
                is FlexCancelSingleStayModalStep.Confirmation -> 0
                is FlexCancelSingleStayModalStep.Success -> 1 
            } 
        },
        loading = loading,
        notificationPresenter = notificationPresenter,
        bottomBarContent = { bottomStep ->
            if (bottomStep is FlexCancelSingleStayModalStep.Success) {
                bottomStep.state.BottomBarContent { hideModal(scope, state) }
            }
        },
        sheetContent = { padding, currentStep ->
            when (currentStep) {
                is FlexCancelSingleStayModalStep.Confirmation -> {
                    currentStep.state.SheetContent(
                        scaffoldScope = this,
                        paddingValues = padding,
                        cancelStay = { handleCancelStay(state, saveSegments) },
                        backOnClick = { hideModal(scope, state) }
                    )
                }
                is FlexCancelSingleStayModalStep.Success -> {
                    currentStep.state.SheetContent(paddingValues = padding)
                }
            }
        }
    )
}

private fun hideModal(
    scope: CoroutineScope,
    state: FlexCancelSingleStayModalState
) {
    // hide() suspends for the sheet animation, so it cannot be called directly from a click
    // callback.
    scope.launch {
        state.modalState.hide()
    }
}

private suspend fun handleCancelStay(
    state: FlexCancelSingleStayModalState,
    saveSegments: (suspend (List<Segment>) -> Pair<List<Week>, List<Stay>>)?
) {
    // Loading stays true across the suspending save so the scaffold can show progress; both catch
    // blocks reset it before rethrowing so a failure never leaves the spinner stuck.
    state.loading = true
    try {
        // Without a save callback nothing can be persisted, so the thrown Error takes the same
        // reset-and-rethrow path as a failed save.
        if (saveSegments != null) {
            val nights = state.weeks.nights
            // nights of the cancelled stay go back to rent and lose their stay
            val rentedNights = nights.map { night ->
                if (night.stayID == state.stay.id) night.copy(setting = Setting.RENT, stayID = null) else night
            }
            // Splitting runs over all nights, not just the changed ones, and uses per-stay pet and
            // cleaning lookups from state.stays, so segments of other stays keep their options.
            val updatedSegments = rentedNights.splitIntoSegments(
                petsIncluded = state.stays.getPetsIncludedByStayID(),
                cleaningOptions = state.stays.getCleaningOptionTypeByStayID()
            )
            saveSegments(updatedSegments)
        } else {
            throw Error("invalid fn")
        }
    } catch (e: Throwable) {
        state.loading = false
        throw e
    }
    
    // The success step receives a modified copy of the stay marked CANCELLED by the current user
    // at the local time now; state.stay itself is left unchanged.
    try {
        // go to success state
        state.step = FlexCancelSingleStayModalStep.Success(
            state = CancelledConfirmationStepState(
                home = state.home,
                stay = state.stay.copy(
                    status = Status.CANCELLED,
                    cancelledBy = state.userID,
                    cancelledOn = LocalDateTime.now()
                )
            )
        )
    } catch (e: Throwable) {
        state.loading = false
        throw e
    }
    state.loading = false
}

@Preview
@Composable
fun FlexCancelSingleStayModal_Preview() {
    // Wraps the preview in the app theme so colours and typography match the running app.
    EmberTheme {
        lambda1()
       
    }
}
