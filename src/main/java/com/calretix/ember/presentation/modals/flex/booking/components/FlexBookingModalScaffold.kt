/*
 * Shows a modal whose bottom bar and sheet body animate when the step changes, and blocks
 * dismissal while loading. The bottom bar is animated on the step value itself, while the sheet
 * body goes through AnimatedStepper together with stepIndex. Both content lambdas run with a
 * FlexBookingModalScaffoldScope receiver that carries the coroutine scope, the loading flag and
 * the optional notification presenter.
 */
package com.calretix.ember.presentation.modals.flex.booking.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import com.calretix.ember.presentation.components.AnimatedStepper
import com.calretix.ember.presentation.components.EMModal
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.rememberEMModalState
import kotlinx.coroutines.CoroutineScope

/**
 * stepIndex is only passed on to AnimatedStepper; its default maps every step to 0.
 */
@Composable
fun <StepT> FlexBookingModalScaffold(
    state: EMModalState = rememberEMModalState(),
    scope: CoroutineScope = rememberCoroutineScope(),
    step: StepT,
    stepIndex: (StepT) -> Int = { 0 },
    loading: Boolean = false,
    notificationPresenter: EMNotificationPresenter? = null,
    bottomBarContent: @Composable (FlexBookingModalScaffoldScope.(StepT) -> Unit) = {},
    sheetContent: @Composable (FlexBookingModalScaffoldScope.(PaddingValues, StepT) -> Unit),
) {
    // Keyed on loading, so it reruns only when the flag changes: loading true sets canDismiss
    // false, and false sets it back to true.
    LaunchedEffect(loading) {
        state.canDismiss = !loading
    }

    // The scope object is rebuilt on each recomposition, so the content lambdas always read the
    // current loading value.
    with(FlexBookingModalScaffoldScope(scope, loading, notificationPresenter)) {
        EMModal(
            state = state,
            bottomBarContent = {
                AnimatedContent(
                    targetState = step,
                    label = "modal sheet content",
                ) { bottomBarContent(it) }
            },
            sheetContent = { paddingValues ->
                AnimatedStepper(
                    stepIndex,
                    step,
                    label = "modal sheet content",
                ) { sheetContent(paddingValues, it) }
            }
        )
    }
}
