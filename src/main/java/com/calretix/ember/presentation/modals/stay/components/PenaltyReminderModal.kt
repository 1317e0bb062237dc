/*
 * Shows confirmation modals that warn an owner that editing a stay may cost nights from an annual
 * allowance, or may free peak-season nights for others to book. A private PenaltyReminderModal
 * builds the shared frame inside an EMModal driven by an EMModalState: a centred title, a body
 * supplied by the caller, and a Cancel / Got it button row. Three public variants fill that body
 * with a description and date cards. Got it hides the modal and then runs confirmOnClick, while
 * Cancel only hides it.
 */
package com.calretix.ember.presentation.modals.stay.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calretix.ember.extensions.zeroButtonElevation
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.EMModal
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.components.stay.CheckInCheckOutDateCardRow
import com.calretix.ember.presentation.components.stay.StayDateCard
import com.calretix.ember.presentation.components.stay.StayDateType
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.grey700
import com.calretix.ember.presentation.ui.theme.suisse
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

import java.time.ZonedDateTime

import kotlinx.coroutines.launch

/**
 * User-facing strings are kept as file-level constants, so the three variants and the shared frame
 * use the same wording.
 */
private const val TITLE = "Important reminder"
private const val CONFIRM_BTN = "Got it"
private const val DISMISS_BTN = "Cancel"
private const val CURRENT_DESC = "You may only edit the checkout date of a current stay. If you shorted your stay those nights may count towards your annual allowance."
/**
 * %cancelThreshold is a literal token swapped in by String.replace, not a format specifier. For
 * example, a threshold of 14 produces "This stay is within 14 days."
 */
private const val UPCOMING_DESC = "This stay is within %cancelThreshold days. If you cancel any of your booked nights they may count towards your annual allowance."
private const val PEAK_SEASON_DESC = "This is a peak season stay. Any of the peak season nights you make available due to editing your stay may be booked by another owner."

/**
 * Shared frame for the three public modals. The caller's content lambda is placed between the
 * title and the button row.
 */
@Composable
private fun PenaltyReminderModal(
    state: EMModalState = rememberEMModalState(),
    confirmOnClick: () -> Unit,
    content: @Composable () -> Unit
) {
    EMModal(
        state,
        true
    ) {
        // Button click handlers are plain lambdas, so they use this composition-bound scope to
        // launch the state.hide() calls. Work launched here is cancelled when this content leaves
        // composition.
        val coroutineScope = rememberCoroutineScope()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(bottom = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier.padding(bottom = 12.dp),
                text = TITLE,
                style = TextStyle(
                    color = grey700,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = suisse,
                    textAlign = TextAlign.Center
                )
            )
            content()

            Row(
                modifier = Modifier.padding(top = 32.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both buttons use weight 1f, so they split the row width equally after the 8.dp
                // gap.
                EMButton(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        coroutineScope.launch {
                            // Cancel only hides the modal and never calls confirmOnClick.
                            state.hide()
                        }
                    },
                    text = DISMISS_BTN,
                    textStyle = typography.body2.copy(color = grey500),
                    elevation = zeroButtonElevation(),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = white, contentColor = grey500
                    )
                )
                EMButton(
                    modifier = Modifier.weight(1f),
                    onClick = {
                        coroutineScope.launch {
                            // Because hide and confirm run one after the other in the same
                            // coroutine, confirmOnClick starts only after state.hide() has
                            // completed. Swapping these two lines would run the callback while the
                            // modal is still shown.
                            state.hide()
                            confirmOnClick()
                        }
                    },
                    text = CONFIRM_BTN,
                    textStyle = typography.body2
                )
            }
        }
    }
}

/**
 * Variant for a stay already in progress. Only the check-out date is shown, matching the text
 * saying that only check-out can be edited.
 */
@Composable
fun CurrentStayPenaltyReminderModal(
    state: EMModalState = rememberEMModalState(),
    checkOut: ZonedDateTime,
    confirmOnClick: () -> Unit
) {
    PenaltyReminderModal(state = state, confirmOnClick = confirmOnClick) {
        Text(
            modifier = Modifier.padding(bottom = 16.dp),
            text = CURRENT_DESC,
            style = typography.body1.copy(
                color = grey500, textAlign = TextAlign.Center
            )
        )
        StayDateCard(stayDateType = StayDateType.CHECK_OUT, date = checkOut)
    }
}

/**
 * Variant for an upcoming stay inside the cancellation window. cancelThreshold is inserted into
 * the text as its plain decimal string, and both dates are shown in one row.
 */
@Composable
fun LastMinuteEditPenaltyReminderModal(
    state: EMModalState = rememberEMModalState(),
    checkIn: ZonedDateTime,
    checkOut: ZonedDateTime,
    cancelThreshold: Int,
    confirmOnClick: () -> Unit
) {
    PenaltyReminderModal(state = state, confirmOnClick = confirmOnClick) {
        Text(
            modifier = Modifier.padding(bottom = 16.dp),
            text = UPCOMING_DESC.replace("%cancelThreshold", cancelThreshold.toString()),
            style = typography.body1.copy(
                color = grey500, textAlign = TextAlign.Center
            )
        )
        CheckInCheckOutDateCardRow(checkIn = checkIn, checkOut = checkOut)
    }
}

/**
 * Variant for a peak-season stay. It has the same layout as the last-minute variant, but its fixed
 * text has no placeholder.
 */
@Composable
fun PeakSeasonPenaltyReminderModal(
    state: EMModalState = rememberEMModalState(),
    checkIn: ZonedDateTime,
    checkOut: ZonedDateTime,
    confirmOnClick: () -> Unit
) {
    PenaltyReminderModal(state = state, confirmOnClick = confirmOnClick) {
        Text(
            modifier = Modifier.padding(bottom = 16.dp),
            text = PEAK_SEASON_DESC,
            style = typography.body1.copy(
                color = grey500, textAlign = TextAlign.Center
            )
        )
        CheckInCheckOutDateCardRow(checkIn = checkIn, checkOut = checkOut)
    }
}

/**
 * Preview passes rememberEMModalState(true) so the frame renders in the IDE, with a check-out card
 * set to the current time.
 */
@Preview(showBackground = true)
@Composable
private fun PenaltyReminderModal_Preview() {
    EmberTheme {
        PenaltyReminderModal(
            state = rememberEMModalState(true),
            confirmOnClick = { }
        ) {
            StayDateCard(stayDateType = StayDateType.CHECK_OUT, date = ZonedDateTime.now())
        }
    }
}
