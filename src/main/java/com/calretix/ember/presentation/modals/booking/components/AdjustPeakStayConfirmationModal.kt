/*
 * Shows a confirmation modal warning that a booking will stop counting as the user's peak season
 * stay, with one button to confirm and one to dismiss. The public composable wraps a private body
 * in EMModal, fills the season's name into the body text and wires both buttons through a
 * coroutine scope remembered inside the modal content. Either button hides the modal first, and
 * only confirm then runs the caller's optional callback, in the same coroutine after hide()
 * returns. A preview renders it with a mock season running from today for eight weeks.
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

//███████████████████████████████████████████████████████████████████████████████████████████████████
//  Strings
//███████████████████████████████████████████████████████████████████████████████████████████████████

private const val TITLE = "Adjusting your peak stay"
/**
 * The %peakSeasonName token is swapped for the season name by plain text replacement, so a season
 * named "Summer" reads "...considered your Summer peak season stay."
 */
private const val BODY =
    "This booking will no longer be considered your %peakSeasonName peak season stay." +
    " Be sure to book a different peak stay soon!"
/**
 * The confirm label goes on a default-styled EMButton, while the dismiss label goes on a white,
 * flat, full-width button placed below it.
 */
private const val CONFIRM_BTN = "I understand, continue with update"
private const val DISMISS_BTN = "No, do not update my stay"

//███████████████████████████████████████████████████████████████████████████████████████████████████
//  Modal Body
//███████████████████████████████████████████████████████████████████████████████████████████████████

@Composable
private fun AdjustPeakStayConfirmationModalBody(
    modifier: Modifier = Modifier,
    season : PeakSeason,
    confirmOnClick: () -> Unit,
    dismissOnClick: () -> Unit
) {
    // Places the text group and the button group 32dp apart, a wider gap than the 12dp and 8dp
    // used inside each group.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title and body both use centered text, so wrapped lines stay centered under the heading.
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            // Title
            Text(
                text = TITLE,
                style = typography.h2.copy(
                    color = error200,
                    textAlign = TextAlign.Center
                )
            )
            // Body
            Text(
                text = BODY.replace("%peakSeasonName", season.name),
                style = typography.body1.copy(
                    color = grey500,
                    textAlign = TextAlign.Center
                )
            )
        }
        // Buttons
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ){
            // Confirm updates
            EMButton(
                onClick = confirmOnClick,
                text = CONFIRM_BTN,
                textStyle = typography.body2,
            )
            // Dismiss
            EMButton(
                onClick = dismissOnClick,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = white,
                    contentColor = grey500
                ),
                modifier = Modifier.fillMaxWidth(),
                textStyle = typography.body2.copy(grey500),
                elevation = zeroButtonElevation(),
                text = DISMISS_BTN
            )
        }
    }
}

//███████████████████████████████████████████████████████████████████████████████████████████████████
//  Modal
//███████████████████████████████████████████████████████████████████████████████████████████████████

@Composable
fun AdjustPeakStayConfirmationModal(
    state: EMModalState = rememberEMModalState(),
    peakSeason: PeakSeason,
    confirmOnClick: (() -> Unit)? = null
) {
    // The caller's state, or a freshly remembered one by default, controls when this modal is
    // shown or hidden.
    EMModal(state = state) {
        // The scope is remembered inside the modal content, and the button handlers use it to
        // launch the hide() calls.
        val coroutineScope = rememberCoroutineScope()

        // The body gets 24dp of padding on its sides and bottom but none on top.
        AdjustPeakStayConfirmationModalBody(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(bottom = 24.dp),
            season = peakSeason,
            confirmOnClick = {
                coroutineScope.launch {
                    // The modal is hidden before the callback runs, and the callback waits until
                    // hide() returns in this coroutine.
                    state.hide()
                    // With a null callback, confirming only hides the modal, which is the same as
                    // dismissing it.
                    confirmOnClick?.invoke()
                } },
            dismissOnClick = {
                coroutineScope.launch{ state.hide() }
            }
        )
    }
}

//███████████████████████████████████████████████████████████████████████████████████████████████████
//  Preview
//███████████████████████████████████████████████████████████████████████████████████████████████████

@Preview
@Composable
private fun AdjustPeakStayConfirmationModal_Preview(){
    // The modal's colors and typography come from the theme, so the preview wraps it in
    // EmberTheme.
    EmberTheme {
        // The preview relies on the default remembered modal state and a mock season from today to
        // eight weeks later.
        AdjustPeakStayConfirmationModal(peakSeason = createMockPeakSeason(start = LocalDate.now(), end = LocalDate.now().plusWeeks(8)))
    }
}
