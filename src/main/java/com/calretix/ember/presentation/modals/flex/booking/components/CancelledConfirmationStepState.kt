/*
 * Holds the home and stay of a cancelled booking and renders the confirmation sheet body and its
 * bottom bar. SheetContent hands both values to ConfirmationStepScaffold, with a title built from
 * the stay's night count. BottomBarContent shows a single primary button that forwards taps to an
 * optional callback.
 */
package com.calretix.ember.presentation.modals.flex.booking.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.presentation.components.ModalBottomBarRow
import com.calretix.ember.presentation.components.PrimaryModalBottomBarButton

data class CancelledConfirmationStepState(
    val home: Home,
    val stay: Stay
) {

    @Composable
    fun SheetContent(modifier: Modifier = Modifier, paddingValues: PaddingValues) {

        // The scaffold gets the same home and stay that this state holds, so the sheet and its
        // title describe one booking.
        ConfirmationStepScaffold(
            modifier = modifier,
            paddingValues = paddingValues,
            title = String.cancelledTitle(nights = stay.nightCount),
            home = home,
            stay = stay,
            content = ComposableSingletonsCancelledConfirmationStepKt.`lambda-1`
        )
    }


    @Composable
    fun BottomBarContent(
        modifier: Modifier = Modifier,
        doneOnClick: (() -> Unit)? = null
    ) {
        ModalBottomBarRow(modifier) {

            PrimaryModalBottomBarButton(text = String.cancelledCloseBtn) {
                // With no callback passed, the button still shows, but tapping it does nothing.
                doneOnClick?.invoke()
            }
        }
    }
}
