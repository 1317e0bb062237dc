/*
 * Shows a modal explaining which canceled nights count, or may count, against an owner's annual
 * night allowance. PenaltyNightsInfoModal wraps the content in an EMModal and hands it a done
 * callback that hides the modal through the shared EMModalState. The content picks a title from
 * the type and filters the stay's penalty nights by date against today. It then picks one of four
 * body templates by stay status and type, fills in the counts and threshold, and lists each
 * filtered night as a dated bullet.
 */
package com.calretix.ember.presentation.modals.penalty_nights_info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calretix.ember.data.models.stay.Status
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.extensions.string.pluralize
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.EMModal
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.grey700
import com.calretix.ember.presentation.ui.theme.suisse
import com.calretix.ember.presentation.ui.theme.typography
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch

private const val COULD_COUNT_TITLE = "Nights may count"
private const val DID_COUNT_TITLE = "Nights counted"

/**
 * These templates are passed to pluralize with the number of listed nights before their %name
 * tokens are replaced with numbers. No token is a prefix of another, so the order of those
 * replacements does not change the result.
 */
private const val CANCELLED_COULD_COUNT_BODY = "%numCancelled night%{s} %{were|was} canceled within %penaltyThreshold days of arrival. %{These|This} night%{s} will count towards your annual night allowance if another owner does not book %{them|it}.\n\nThe %numCancelled night%{s} that will count %{are|is}:"
private const val CANCELLED_DID_COUNT_BODY = "This stay was canceled within %penaltyThreshold days of arrival and %numCancelled night%{s} %{were|was} not booked by another owner.\n\nThe following %numCancelled night%{s} counted toward your annual allowance:"
private const val UPCOMING_COULD_COUNT_BODY = "This stay will count as %totalCounted nights instead of %stayNights because %numCancelled night%{s} from your original stay %{were|was} canceled within %penaltyThreshold-days of arrival.\n\nThe %numCancelled night%{s} you canceled will count towards your annual night allowance unless another owner books %{them|it}.\n\nThe %numCancelled night%{s} %{are|is}:"
private const val UPCOMING_DID_COUNT_BODY = "This stay counted as %totalCounted nights instead of %stayNights because %numCancelled night%{s} from your original stay %{were|was} canceled within the %penaltyThreshold-day cancellation window and %{were|was} not booked by another owner.\n\nThe %numCancelled extra night%{s} %{were|was}:"

private const val DONE_BUTTON = "Got it"

@Composable
fun PenaltyNightsInfoModal(
    state: EMModalState = rememberEMModalState(),
    stay: Stay,
    type: PenaltyNightsInfoType,
    cancelPenaltyThreshold: Int
) {
    EMModal(state = state) {
        // The scope is tied to the modal's composition, so a hide launched from the button is
        // cancelled if the content leaves composition.
        val viewScope = rememberCoroutineScope()

        val modifier = Modifier
            .padding(horizontal = 24.dp)
            .padding(bottom = 32.dp)

        PenaltyNightsInfoModalContent(
            modifier = modifier,
            stay = stay,
            type = type,
            cancelPenaltyThreshold = cancelPenaltyThreshold,
            doneOnClick = {
                viewScope.launch { state.hide() }
            })
    }
}

@Composable
internal fun PenaltyNightsInfoModalContent(modifier: Modifier = Modifier,
                                          stay: Stay,
                                          type: PenaltyNightsInfoType,
                                          cancelPenaltyThreshold: Int,
                                          doneOnClick: () -> Unit) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            val title = when (type) {
                PenaltyNightsInfoType.COULD_COUNT -> COULD_COUNT_TITLE
                PenaltyNightsInfoType.DID_COUNT -> DID_COUNT_TITLE
            }
            Text(
                text = title,
                color = grey700,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = suisse
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(0.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Only nights flagged counts are kept. COULD_COUNT takes dates strictly after
                // today, and DID_COUNT takes today and earlier, so a night dated today is listed
                // as counted. With nights on days D-1, D and D+1 and today D, DID_COUNT shows two
                // nights and COULD_COUNT shows one. A null list becomes empty, giving a count of
                // 0.
                val nights = stay.penaltyNights?.filter {
                    it.counts && when (type) {
                        PenaltyNightsInfoType.COULD_COUNT -> it.date > LocalDate.now()
                        PenaltyNightsInfoType.DID_COUNT -> it.date <= LocalDate.now()
                    }
                }.orEmpty()

                // For either status, the first variable ends up holding the COULD_COUNT template
                // and the second holds the DID_COUNT one. The status only chooses between the
                // canceled-stay wording and the wording used for any other status.
                val cancelledBody: String
                val upcomingBody: String
                if (stay.status == Status.CANCELLED) {
                    cancelledBody = CANCELLED_COULD_COUNT_BODY
                    upcomingBody = CANCELLED_DID_COUNT_BODY
                } else {
                    cancelledBody = UPCOMING_COULD_COUNT_BODY
                    upcomingBody = UPCOMING_DID_COUNT_BODY
                }

                val body = when (type) {
                    PenaltyNightsInfoType.COULD_COUNT -> cancelledBody
                    PenaltyNightsInfoType.DID_COUNT -> upcomingBody
                }

                // %numCancelled comes from the filtered list rather than the stay, so it matches
                // the bullets shown below, while %totalCounted and %stayNights come straight from
                // the stay. For example, with two filtered nights on a 5-night stay counted as 7,
                // a non-canceled DID_COUNT body begins "This stay counted as 7 nights instead of 5
                // because 2".
                val bodyText =
                    body.pluralize(nights.size)
                        .replace("%numCancelled", nights.size.toString())
                        .replace("%totalCounted", stay.nightsCounted.toString())
                        .replace("%stayNights", stay.stayNights.toString())
                        .replace("%penaltyThreshold", cancelPenaltyThreshold.toString())

                Text(
                    text = bodyText,
                    color = grey500,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = suisse,
                    textAlign = TextAlign.Start
                )

                // Each bullet is a row with a gap between the dot and the date; an empty list
                // leaves only the body text above the button.
                nights.forEach { penaltyNight ->
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = "\u2022",
                            color = grey500,
                            style = typography.body1
                        )
                        // The pattern gives the full weekday name, the full month name and an
                        // unpadded day with no year, using the formatter's default locale.
                        Text(
                            text = penaltyNight.date
                                .format(DateTimeFormatter.ofPattern("EEEE, MMMM d")),
                            color = grey500,
                            style = typography.body1
                        )
                    }
                }
            }
        }

        // The button only forwards to doneOnClick, so closing behaviour belongs to the caller;
        // PenaltyNightsInfoModal passes a callback that hides the modal.
        EMButton(
            onClick = { doneOnClick() },
            text = DONE_BUTTON,
            textStyle = typography.body2
        )
    }
}

/**
 * Previews render inside EmberTheme so the theme's colors and typography apply to the preview
 * content.
 */
@Preview(group = "Modals")
@Composable
private fun PenaltyNightsInfoModal_COULD_COUNT_Preview() {
    EmberTheme {
        ComposableSingletonsPenaltyNightsInfoModalKt.lambda_1()
    }
}

@Preview(group = "Modals")
@Composable
private fun PenaltyNightsInfoModal_DID_COUNT_Preview() {
    EmberTheme {
        // Penalty nights in the past, shown as DID_COUNT.
        ComposableSingletonsPenaltyNightsInfoModalKt.lambda_2()
    }
}
