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

/**
 * As a data class, two states are equal only when both home and stay are equal.
 */
data class CancelledConfirmationStepState(
    val home: Home,
    val stay: Stay
) {

    @Composable
    fun SheetContent(modifier: Modifier = Modifier, paddingValues: PaddingValues) {

        // The cancelled overlay fills the whole scaffold, with a 14 dp blur and alpha 0.4 around
        // the cross icon.
        ConfirmationStepScaffold(
            modifier = modifier,
            paddingValues = paddingValues,
            title = String.title(nights = stay.nightCount),
            home = home,
            stay = stay,
            cancelledOverlay = {
                CancelledOverlayBox(
                    modifier = Modifier
                        .fillMaxSize(),
                    icon = EmberIcons.CircleXMark,
                    blurRadius = 14.dp,
                    alpha = 0.4f
                )
            }
        )
    }


    @Composable
    fun BottomBarContent(
        modifier: Modifier = Modifier,
        doneOnClick: (() -> Unit)? = null
    ) {
        ModalBottomBarRow(modifier) {

            PrimaryModalBottomBarButton(text = String.closeBtn) {
                // With no callback the button is still shown, but tapping it does nothing.
                doneOnClick?.invoke()
            }
        }
    }
}
