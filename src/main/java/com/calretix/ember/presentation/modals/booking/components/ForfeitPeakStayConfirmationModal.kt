/*
 * Shows a modal asking the user to confirm that their booking will stop counting as their peak
 * season stay. The public composable places the private body inside EMModal and passes it two
 * click handlers. The body shows a title, the season-specific message and two buttons. Each click
 * launches a coroutine that hides the modal, and a confirm click then runs the caller's callback.
 * A preview renders the modal with a mock season.
 */
package com.calretix.ember.presentation.modals.booking.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import androidx.compose.material.ModalBottomSheetValue
import com.calretix.ember.data.models.booking_availability_conf.PeakSeason
import com.calretix.ember.debug.createMockPeakSeason
import java.time.LocalDate
import com.calretix.ember.extensions.zeroButtonElevation
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.EMModal
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.error200
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

import kotlinx.coroutines.launch

private const val TITLE = "Forfeit your peak stay?"
/**
 * The %peakSeasonName token is filled in by a plain text replace when the body is drawn, not by
 * String.format, so the other characters in the text need no escaping.
 */
private const val BODY =
    "This booking will no longer be considered your %peakSeasonName peak season stay. " +
            "All of your original peak season nights will be available to book by other owners unless you re-book them."
private const val CONFIRM_BTN = "I understand, continue with update"
private const val DISMISS_BTN = "No, do not update my stay"

/*
 * Modal meant to confirm that the user understands that this booking will no longer be their
 * peak season stay if they choose to continue with this operation.
 */
@Composable
fun ForfeitPeakStayConfirmationModal(
    state: EMModalState = rememberEMModalState(),
    peakSeason: PeakSeason,
    confirmOnClick: (() -> Unit)? = null
) {
    EMModal(state = state) {
        // The click lambdas are not composable and cannot call the suspending hide directly, so
        // they launch it on this scope, which is remembered inside the modal's content.
        val coroutineScope = rememberCoroutineScope()
        ForfeitPeakStayConfirmationModalBody(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(bottom = 24.dp),
            season = peakSeason,
            confirmOnClick = {
                coroutineScope.launch {
                    // Because hide is awaited inside the coroutine first, the caller's callback
                    // runs only after hide returns. If confirmOnClick is null, confirming only
                    // closes the modal.
                    state.hide()
                    confirmOnClick?.invoke()
                }
            },
            dismissOnClick = {
                coroutineScope.launch {
                    // Dismissing just hides the modal and tells the caller nothing.
                    state.hide()
                }
            },
        )
    }
}

@Composable
private fun ForfeitPeakStayConfirmationModalBody(
    modifier: Modifier = Modifier,
    season: PeakSeason,
    confirmOnClick: () -> Unit,
    dismissOnClick: () -> Unit,
) {
    // The outer 32dp spacing separates the text group from the button group, and the inner columns
    // set their own tighter spacing.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = TITLE,
                style = typography.h2.copy(
                    textAlign = TextAlign.Center,
                    color = error200
                )
            )
            // Every occurrence of the token is replaced. For example, the season name "Peak" gives
            // "considered your Peak peak season stay."
            Text(
                text = BODY.replace("%peakSeasonName", season.name),
                style = typography.body1.copy(
                    textAlign = TextAlign.Center,
                    color = grey500
                )
            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            EMButton(
                onClick = confirmOnClick,
                text = CONFIRM_BTN,
                textStyle = typography.body2
            )
            // The dismiss button is stretched to full width and drawn flat, with a white
            // background and grey text, so it reads as the secondary choice next to the confirm
            // button.
            EMButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = dismissOnClick,
                text = DISMISS_BTN,
                elevation = zeroButtonElevation(),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = white,
                    contentColor = grey500
                ),
                textStyle = typography.body2.copy(color = grey500)
            )
        }
    }
}

@Preview
@Composable
private fun ForfeitPeakStayConfirmationModal_Preview() {
    EmberTheme {
        // The state starts as Hidden and the mock season runs eight weeks from today. No
        // confirmOnClick is passed, so the confirm button only hides the modal.
        ForfeitPeakStayConfirmationModal(
            state = rememberEMModalState(value = ModalBottomSheetValue.Hidden),
            peakSeason = createMockPeakSeason(name = "Peak", start = LocalDate.now(), end = LocalDate.now().plusWeeks(8))
        )
    }
}
