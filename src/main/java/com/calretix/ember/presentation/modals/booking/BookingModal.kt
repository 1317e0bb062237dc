/*
 * Builds a booking modal state once per composition and renders it, letting the current step
 * decide what the modal shows. rememberBookingModalState bundles the shared modal state,
 * notification presenter, booking data and optional stay callbacks into one BookingModalState
 * whose close action hides the modal. BookingModal reads currentStep on each recomposition. The
 * step always supplies the main content, and only steps implementing BookingModalStepWithBottomBar
 * or BookingModalStepWithAdditionalViews add a bottom bar or views outside the modal.
 */
package com.calretix.ember.presentation.modals.booking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.tooling.preview.Preview

import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.components.EMModal
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.components.rememberEMNotificationPresenter
import com.calretix.ember.presentation.modals.booking.components.BookingModalStepWithAdditionalViews
import com.calretix.ember.presentation.modals.booking.components.BookingModalStepWithBottomBar
import com.calretix.ember.presentation.ui.theme.EmberTheme

import java.time.LocalDate

import kotlinx.coroutines.launch

@Composable
fun rememberBookingModalState(
    state: EMModalState = rememberEMModalState(),
    presenter: EMNotificationPresenter = rememberEMNotificationPresenter(),
    data: BookingModalState.Data,
    createStay: (suspend (
        homeID: Int,
        checkInDate: LocalDate,
        checkOutDate: LocalDate,
        cleanOpt: CleaningOption.Type,
        petsIncluded: Boolean?
    ) -> Stay)? = null,
    updateStay: (suspend (
        stayID: String,
        checkInDate: LocalDate?,
        checkOutDate: LocalDate?,
        cleanOpt: CleaningOption.Type?,
        petsIncluded: Boolean?
    ) -> Stay)? = null,
): BookingModalState {
    // closeOnClick hides the modal in this composition-bound scope, so a pending hide is cancelled
    // if this leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // remember has no keys, so the state is built on the first composition only, and later values
    // of data, state, presenter or the callbacks passed on recomposition are ignored.
    return remember {
        BookingModalState(
            modalState = state,
            data = data,
            notificationPresenter = presenter,
            closeOnClick = { coroutineScope.launch { state.hide() } },
            createStay = createStay,
            updateStay = updateStay
        )
    }
}

@Composable
fun BookingModal(
    state: BookingModalState
) {
    // Keyed on currentStep, this reruns whenever the step changes and sets showBottomBar after
    // that composition, so the bar is shown only for steps that can draw one.
    LaunchedEffect(state.currentStep) {

        state.modalState.showBottomBar =
            state.currentStep is BookingModalStepWithBottomBar

    }

    // The safe cast makes the bottom bar lambda draw nothing for steps without a bottom bar.
    EMModal(
        state.modalState,
        false,
        bottomBarContent = {
            (state.currentStep as? BookingModalStepWithBottomBar)?.StepBottomBar()
        },
    ) {
        state.currentStep.StepContent(it)
    }


    (state.currentStep as? BookingModalStepWithAdditionalViews)?.StepAdditionalViews()


}



@Preview(showBackground = true)
@Composable
private fun BookingModal2_Preview() {

    EmberTheme {
        ComposableSingletonsBookingModalKt.lambda_1()
    }
}
