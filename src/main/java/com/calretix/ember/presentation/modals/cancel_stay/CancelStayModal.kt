/*
 * Shows a bottom-sheet modal that asks the user to confirm cancelling a stay and then shows a
 * confirmation view once it succeeds. CancelStayModalContent chooses one of three prompts from the
 * stay's peak-season span, the home's release window and the booking context's penalty nights.
 * CancelStayModal holds the loading and showConfirmation state, calls cancelFN on confirm and
 * reports failures through the optional notification presenter. While a request is in flight, the
 * modal state blocks dismissal, and the bottom bar with a Done button appears only after a
 * successful cancel.
 */
package com.calretix.ember.presentation.modals.cancel_stay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.booking.CalendarBasedBookingContext
import com.calretix.ember.data.models.booking_availability_conf.PeakSeason
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.extensions.zeroButtonElevation
import com.calretix.ember.extensions.time.toDays
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.EMModal
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.EMNotificationData
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.ModalBottomBarRow
import com.calretix.ember.presentation.components.PrimaryModalBottomBarButton
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.modals.cancel_stay.components.CancellationConfirmation
import com.calretix.ember.presentation.modals.cancel_stay.components.CancellationPrompt
import com.calretix.ember.presentation.modals.cancel_stay.components.CancellationWithPenaltiesPrompt
import com.calretix.ember.presentation.modals.cancel_stay.components.PartialPeakSpanCancellationPrompt
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

import java.time.LocalDate

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

private const val FAILURE_TITLE = "Cancel failed"
private const val FAILURE_DESC = "There was a problem while trying to cancel your stay, please try again."
private const val CONFIRM_BTN = "Confirm cancellation"
private const val DISMISS_BTN = "No, do not cancel stay"
private const val DONE_BTN = "Done"

@Composable
private fun CancelStayModalContent(
    modifier: Modifier = Modifier,
    stay: Stay,
    home: Home,
    context: CalendarBasedBookingContext,
    loading: Boolean,
    confirmOnClick: () -> Unit,
    dismissOnClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Finds the availability entry whose id matches the stay's peak season and that overlaps
        // the stay. A stay without a peak season matches only an entry whose id is also null.
        val targetSpan = context
            .peakSeasonAvailability
            .firstOrNull { availability ->
                availability.id == stay.peakSeason?.id && stay.overlaps(availability)
            }

        // Resolves the same season on the home to read its release window. The result is null when
        // the home has no peak seasons or none with this id.
        val peakSeason = home
            .peakSeasons
            ?.firstOrNull { season ->
                season.id == stay.peakSeason?.id
            }

        // The cutoff is today plus the season's release window. With a 14-day window, a bonus
        // night 20 days ahead falls after the cutoff, and one 10 days ahead does not.
        val cancelDate = peakSeason?.let {
            LocalDate.now()
                .plus(it.nightsReleaseWindow.toDays())
        }

        // a bonus night after the release date means only part of the peak span can be cancelled
        val isPartialCancellation = targetSpan?.spans?.firstOrNull { span ->
            span.stayID == stay.id
        }?.bonusNights?.any { night ->
            cancelDate == null || night > cancelDate
        } == true

        // isPartialCancellation is already false when targetSpan is null. The explicit null check
        // lets targetSpan be passed as a non-null peak season.
        if (targetSpan != null && isPartialCancellation) {
            PartialPeakSpanCancellationPrompt(
                home = home,
                stay = stay,
                peakSeason = targetSpan,
            )
        } else {
            // Only the number of penalty nights reaches the prompt. An empty result selects the
            // plain prompt without penalties.
            val lostBonusNights = context.calculatePenaltyNights()

            if (lostBonusNights.isEmpty()) {
                CancellationPrompt(
                    stay = stay,
                    home = home,
                )
            } else {
                CancellationWithPenaltiesPrompt(
                    context = context,
                    penaltyCount = lostBonusNights.size,
                )
            }
        }

        Spacer(modifier = Modifier.height(32.dp))

        // The confirm button shows its loading indicator, and the dismiss button below is disabled
        // while loading, so neither action can start during a request.
        EMButton(
            text = CONFIRM_BTN,
            textStyle = typography.body2,
            loading = loading,
            onClick = confirmOnClick,
        )
        EMButton(
            enabled = !loading,
            text = DISMISS_BTN,
            textStyle = typography.body2,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = white,
                contentColor = grey500,
            ),
            elevation = zeroButtonElevation(),
            onClick = dismissOnClick,
        )
    }
}

/**
 * Hosts the cancel flow. Without cancelFN, confirming always fails and shows the error
 * notification if notifs is given.
 */
@Composable
fun CancelStayModal(
    state: EMModalState = rememberEMModalState(),
    stay: Stay,
    home: Home,
    context: CalendarBasedBookingContext,
    notifs: EMNotificationPresenter? = null,
    cancelFN: (suspend (String) -> Unit)? = null,
) {
    // The remembered scope is tied to this composable, so hide calls and the cancel request
    // launched from it are cancelled if the modal leaves composition.
    val coroutineScope = rememberCoroutineScope()
    var loading by remember { mutableStateOf(false) }
    var showConfirmation by remember { mutableStateOf(false) }

    // Keeps the modal from being dismissed while the cancel request runs, and restores dismissal
    // when loading turns false.
    LaunchedEffect(loading) {
        state.canDismiss = !loading
    }

    // The bottom bar exists only to hold the Done button, so it is shown only in the confirmation
    // view.
    LaunchedEffect(showConfirmation) {
        state.showBottomBar = showConfirmation
    }

    EMModal(
        state = state,
        !showConfirmation,
        bottomBarContent = {
            if (showConfirmation) {
                ModalBottomBarRow {
                    PrimaryModalBottomBarButton(
                        text = DONE_BTN,
                        onClick = {
                            coroutineScope.launch {
                                state.hide()
                            }
                        }
                    )
                }
            }
        },
    ) { contentPadding ->
        val modifier = Modifier
            .padding(24.dp)
            .padding(bottom = contentPadding.calculateBottomPadding())
        // After a successful cancel, the prompt is replaced and cannot be returned to. The
        // confirmation is told whether the booking context has restrictions.
        if (showConfirmation) {
            CancellationConfirmation(modifier = modifier, home = home, stay = stay, hasRestrictions = context.hasRestrictions)
        } else {
            // The prompt keeps a fixed 32dp gap above the system or bar inset, and the horizontal
            // padding differs from the confirmation's.
            val contextModifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(
                    bottom = 32.dp + contentPadding.calculateBottomPadding()
                )
            CancelStayModalContent(
                modifier = contextModifier,
                stay = stay,
                home = home,
                context = context,
                loading = loading,
                confirmOnClick = {
                    coroutineScope.launch {
                        // Setting loading here triggers the dismissal lock above and disables the
                        // dismiss button before cancelFN is called.
                        loading = true

                        try {
                            // A missing cancelFN or an exception thrown by it counts as a failure; if
                            // the call returns normally, the confirmation view replaces the prompt.
                            cancelFN?.invoke(stay.id) ?: throw IllegalStateException("Invalid cancel function")
                            showConfirmation = true
                        } catch (e: CancellationException) {
                            // Coroutine cancellation is not treated as a failed cancel. Loading is
                            // reset and the exception is rethrown so the coroutine still ends as
                            // cancelled.
                            loading = false
                            throw e
                        } catch (e: Throwable) {
                            // When notifs is null, a failure leaves the prompt in place with no
                            // message shown. The throwable is passed along with the notification.
                            notifs?.show(
                                EMNotificationData(
                                    title = FAILURE_TITLE,
                                    body = FAILURE_DESC,
                                    type = EMNotificationData.Type.ERROR,
                                    error = e,
                                )
                            )
                        }

                        // Runs after both success and a reported failure, so the buttons and
                        // dismissal are usable again in either case.
                        loading = false
                    }
                },
                dismissOnClick = {
                    coroutineScope.launch {
                        // Dismissing only hides the modal. No cancel call is made.
                        state.hide()
                    }
                },
            )
        }
    }
}

@Preview("Ember Theme", showBackground = true)
@Composable
private fun CancelStayModal_Preview() {
    EmberTheme {
        ComposableSingletonsCancelStayModalKt.lambda_1()
    }
}
