/*
 * Shows a modal that warns a user that changing a booked stay will cancel nights, and that those
 * nights count against an annual night allowance. PenaltyWarningModal puts the content inside
 * EMModal, with a dismiss button and a confirm button in the bottom bar.
 * PenaltyWarningModalContent picks one of two layouts, depending on whether the new dates share
 * any night with the stay being edited. Both layouts get the penalty count from
 * context.calculatePenaltyNights. They fill the text templates by running pluralize with that
 * count first and then replacing the % placeholders. Confirm runs the caller's callback and then
 * hides the modal, both in one coroutine.
 */
package com.calretix.ember.presentation.modals.booking.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.booking.CalendarBasedBookingContext
import com.calretix.ember.extensions.string.pluralize
import com.calretix.ember.extensions.time.datesBetween
import com.calretix.ember.presentation.components.EMButton
import androidx.compose.material.ButtonDefaults
import com.calretix.ember.presentation.components.stay.CheckInCheckOutDateCardRow
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.data.models.home.atTimeOfDay
import java.time.ZonedDateTime
import com.calretix.ember.presentation.components.EMModal
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.ModalBottomBarColumn
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.error200
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

import java.time.LocalDate

import kotlinx.coroutines.launch

/**
 * Message templates. Plain placeholders such as %penaltyNights and %allowance are filled with
 * String.replace in the composables below. The %{...} groups are left to pluralize, which always
 * runs on the template before those replacements.
 */
private const val NON_OVERLAPPING_TITLE = "Your original nights will still count!"
private const val NON_OVERLAPPING_DESC =
    "%penaltyNights night%{s} from your original stay will be canceled and will count towards " +
            "your annual %allowance night allowance unless %{they are|it is} booked by another owner."

/**
 * Only this overlapping pair uses %penaltyThreshold, which is filled from
 * context.cancelPenaltyThreshold.
 */
private const val OVERLAPPING_TITLE =
    "%penaltyNights night%{s} will count towards your annual allowance!"
private const val OVERLAPPING_DESC =
    "You are canceling %penaltyNights night%{s} that %{are|is} within %penaltyThreshold days " +
            "of arrival. %{Those|This} night%{s} will count towards your annual %allowance night " +
            "allowance unless %{they are|it is} booked by another owner."

/**
 * Section titles for the two date-card rows, which only the non-overlapping layout shows.
 */
private const val ORIGINAL_NIGHTS_TITLE = "Original nights"
private const val NEW_STAY_TITLE = "New stay"

private const val DISMISS_BUTTON = "No, do not update my stay"
private const val CONFIRM_BUTTON = "I understand, continue with update"

/**
 * Entry point. The caller supplies the new check-in and check-out dates and the booking context,
 * and may pass a confirm callback and a modal state to control visibility from outside.
 */
@Composable
fun PenaltyWarningModal(
    state: EMModalState = rememberEMModalState(),
    checkIn: LocalDate,
    checkOut: LocalDate,
    context: CalendarBasedBookingContext,
    confirmOnClick: (() -> Unit)? = null
) {
    // The bottom bar creates its own coroutine scope, because state.hide() must be launched from
    // the click handlers.
    EMModal(
        state = state,
        bottomBarContent = {
            val coroutineScope = rememberCoroutineScope()

            ModalBottomBarColumn {
                // Dismiss only hides the modal, and confirmOnClick is not called. This is the one
                // way to back out of the update from the buttons.
                EMButton(
                    text = DISMISS_BUTTON,
                    modifier = Modifier
                        .fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = white,
                        contentColor = grey500
                    ),
                    onClick = {
                        coroutineScope.launch { state.hide() }
                    }
                )

                EMButton(
                    text = CONFIRM_BUTTON,
                    modifier = Modifier
                        .fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(backgroundColor = error200),
                    textStyle = typography.button.copy(color = white),
                    onClick = {
                        coroutineScope.launch {
                            // The callback is invoked before hide() inside the same coroutine, so
                            // it runs first. When confirmOnClick is null, confirm behaves just
                            // like dismiss.
                            confirmOnClick?.invoke()

                            state.hide()
                        }
                    }
                )
            }
        }
    ) { contentPadding ->
        PenaltyWarningModalContent(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(
                    bottom = 32.dp
                ),
            contentPadding = contentPadding,
            checkIn = checkIn,
            checkOut = checkOut,
            context = context
        )
    }
}

/**
 * Chooses the warning layout. The overlapping layout is used only when there is an editingStay and
 * the new dates share at least one night with it. Every other case, including having no stay being
 * edited, falls back to the non-overlapping layout.
 */
@Composable
private fun PenaltyWarningModalContent(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
    checkIn: LocalDate,
    checkOut: LocalDate,
    context: CalendarBasedBookingContext
) {
    // Read once into a local so that the null check smart-casts it for the date calls below.
    val editingStay = context.editingStay

    if (editingStay != null) {
        // The original stay's nights, computed from its own check-in and check-out with the same
        // datesBetween helper as the new dates, so the membership test below compares like with
        // like.
        val origNights = editingStay.checkIn.datesBetween(editingStay.checkOut)

        // The new stay shares at least one night with the original stay
        if (checkIn.datesBetween(checkOut).any { it in origNights }) {
            // The overlapping layout receives plain numbers rather than the context. A missing
            // threshold or allowance falls back to 0, which then appears as "0" in the text.
            OverlappingWarning(
                modifier = modifier
                    .padding(
                        bottom = contentPadding.calculateBottomPadding()
                    ),
                penaltyNum = context.calculatePenaltyNights(checkIn, checkOut).size,
                penaltyThreshold = context.cancelPenaltyThreshold ?: 0,
                annualMax = context.maxAnnualNights ?: 0
            )
        } else {
            // The dates don't overlap, so the message says the original nights still count. It
            // also shows the original and new dates side by side.
            NonOverlappingWarning(
                modifier = modifier,
                contentPadding = contentPadding,
                checkIn = checkIn,
                checkOut = checkOut,
                context = context
            )
        }
    } else {
        // Without an editingStay there are no original dates. The let block inside
        // NonOverlappingWarning is also skipped, so only the message item appears.
        NonOverlappingWarning(
            modifier = modifier,
            contentPadding = contentPadding,
            checkIn = checkIn,
            checkOut = checkOut,
            context = context
        )
    }
}

/**
 * Title and description in a plain Column. For example, penaltyNum 2, penaltyThreshold 30 and
 * annualMax 60 turn %penaltyNights into "2", %penaltyThreshold into "30" and %allowance into "60"
 * once pluralize has resolved the %{...} groups for a count of 2.
 */
@Composable
private fun OverlappingWarning(
    modifier: Modifier = Modifier,
    penaltyNum: Int,
    penaltyThreshold: Int,
    annualMax: Int
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title also carries the count, so it goes through the same pluralize-then-replace
        // order as the description.
        Text(
            text = OVERLAPPING_TITLE.pluralize(penaltyNum)
                .replace("%penaltyNights", penaltyNum.toString()),
            style = typography.h2.copy(
                color = error200,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )

        Text(
            text = OVERLAPPING_DESC
                .pluralize(penaltyNum)
                .replace("%penaltyNights", penaltyNum.toString())
                .replace("%penaltyThreshold", penaltyThreshold.toString())
                .replace("%allowance", annualMax.toString()),
            style = typography.body1.copy(
                color = grey500,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Uses a LazyColumn that takes contentPadding whole. The overlapping layout, by contrast, applies
 * only the bottom padding to its Column.
 */
@Composable
private fun NonOverlappingWarning(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
    context: CalendarBasedBookingContext,
    checkIn: LocalDate,
    checkOut: LocalDate
) {
    LazyColumn(
        modifier = modifier
            .fillMaxWidth(),
        contentPadding = contentPadding,
        verticalArrangement = Arrangement
            .spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Computed inside the list's content lambda. Only its size is used, for both the count in
        // the description and the pluralization.
        val penaltyNights = context.calculatePenaltyNights(checkIn, checkOut)

        // First item: the fixed title plus the description. It is always present, even when there
        // is no editingStay.
        item {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement
                    .spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = NON_OVERLAPPING_TITLE,
                    style = typography.h2.copy(
                        color = error200,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                )

                // The allowance falls back to 0 when maxAnnualNights is null, the same way the
                // overlapping layout handles it.
                Text(
                    text = NON_OVERLAPPING_DESC
                        .pluralize(penaltyNights.size)
                        .replace(
                            "%penaltyNights",
                            penaltyNights.size.toString()
                        )
                        .replace(
                            "%allowance",
                            (context.maxAnnualNights ?: 0).toString()
                        ),
                    style = typography.body1.copy(
                        color = grey500,
                        textAlign = TextAlign.Center
                    )
                )
            }
        }

        // The two date sections are added only when a stay is being edited. Without one, the list
        // holds just the message item.
        context.editingStay?.let { editingStay ->
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement
                        .spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = ORIGINAL_NIGHTS_TITLE,
                        style = typography.h2
                    )

                    // Original nights: the edited stay's own check-in and check-out, shown with
                    // the home's times and time zone.
                    ReservationDatesDisplay(
                        modifier = Modifier
                            .fillMaxWidth(),
                        home = context.home,
                        checkIn = editingStay.checkIn,
                        checkOut = editingStay.checkOut
                    )
                }
            }

            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement
                        .spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = NEW_STAY_TITLE,
                        style = typography.h2
                    )

                    // New stay: the dates passed into the modal, formatted the same way for direct
                    // comparison.
                    ReservationDatesDisplay(
                        modifier = Modifier
                            .fillMaxWidth(),
                        home = context.home,
                        checkIn = checkIn,
                        checkOut = checkOut
                    )
                }
            }
        }
    }
}

@Composable
private fun PenaltyWarningModal_Preview() {
    EmberTheme {

    }
}

/**
 * The stay's check-in and check-out as the two date cards, at the home's check-in and check-out
 * times in its time zone.
 */
@Composable
private fun ReservationDatesDisplay(
    modifier: Modifier = Modifier,
    home: Home,
    checkIn: LocalDate,
    checkOut: LocalDate,
) {
    CheckInCheckOutDateCardRow(
        modifier = modifier,
        checkIn = ZonedDateTime.of(checkIn.atTimeOfDay(home.checkInTimeOfDay), home.timeZoneId),
        checkOut = ZonedDateTime.of(checkOut.atTimeOfDay(home.checkOutTimeOfDay), home.timeZoneId),
    )
}
