/*
 * Shows a bottom-sheet confirmation before a draft pick's date range is changed when the new range
 * conflicts with another pick. The message is built as an AnnotatedString that stitches plain grey
 * text to bold segments for the new range and for the conflicting pick's number and range. The
 * auto-presenting wrapper owns a modal state that starts hidden, opens it once, and watches its
 * status so that onClosed fires only after the sheet has been visible and then hides. Neither
 * button hides the sheet itself; the wrapper's callbacks do that.
 */
package com.calretix.ember.presentation.modals.flex.draft_confirm_block_change

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calretix.ember.data.models.flex.draft.block.Block
import com.calretix.ember.extensions.ordinalSuffix
import com.calretix.ember.extensions.time.format
import com.calretix.ember.extensions.zeroButtonElevation
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.EMModal
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.error200
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.primary100
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

import java.time.LocalDate

import kotlinx.coroutines.launch

private val String.Companion.title: String get() = "Are you sure you want to make this edit?"
private val String.Companion.cancelBtn: String get() = "Cancel"
private val String.Companion.continueBtn: String get() = "Continue"

/**
 * The year is checked before the month, so the same month in different years still prints both
 * full dates with years. Within one year but across months the year is dropped. Within one month
 * the end shows only its day, so days 3 and 9 of a month print as "<Month> 3 - 9".
 */
private fun String.Companion.dateRangeDesc(start: LocalDate, end: LocalDate): String {
    if (start.year != end.year) {
        return "${start.format("MMMM d, yyyy")} - ${end.format("MMMM d, yyyy")}"
    } else if (start.month != end.month) {
        return "${start.format("MMMM d")} - ${end.format("MMMM d")}"
    } else {
        return "${start.format("MMMM d")} - ${end.format("d")}"
    }
}

/**
 * Joins five segments in reading order. Only the new range gets the primary colour; the
 * conflicting pick's label stays grey but bold. A pick number of 2 prints as "2" followed by
 * whatever ordinalSuffix returns, then the conflicting block's range in parentheses.
 */
private fun String.Companion.body(conflictingBlock: Block, newBlock: Block): AnnotatedString {
    val style = typography.body1.copy(color = grey500).toSpanStyle()
    // A missing pick number is shown as -1
    val pickNumber = conflictingBlock.pickNumber ?: -1
    return AnnotatedString("Editing this pick to be ", style)
        .plus(
            AnnotatedString(
                String.dateRangeDesc(newBlock.start, newBlock.end), style.copy(color = primary500, fontWeight = FontWeight.Bold)
            )
        )
        .plus(
            AnnotatedString(" will require you to change your ", style)
        )
        .plus(
            AnnotatedString(
                "${pickNumber}${pickNumber.ordinalSuffix} pick " +
                        "(${String.dateRangeDesc(conflictingBlock.start, conflictingBlock.end)})",
                style.copy(fontWeight = FontWeight.Bold)
            )
        )
        .plus(
            AnnotatedString(", and possibly others.", style)
        )
}

/**
 * A null callback becomes an empty lambda, so that button stays clickable but does nothing. The
 * sheet stays open until the caller hides it through state.
 */
@Composable
fun FlexDraftConfirmBlockChangeModal(
    state: EMModalState = rememberEMModalState(),
    conflictingBlock: Block,
    newBlock: Block,
    onCancel: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null
) = EMModal(
    state,
    false
) { padding ->
    Column(
        modifier = Modifier
            .padding(padding)
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = String.title,
            style = typography.h2,
            color = error200,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 30.sp
        )

        Text(
            text = String.body(conflictingBlock, newBlock),
            textAlign = TextAlign.Center,
            lineHeight = 22.sp,
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both buttons take weight 1f, so they split the row's width equally. Cancel is drawn
            // as a white outlined button with no elevation, which sets it apart from Continue's
            // default styling.
            EMButton(
                modifier = Modifier.weight(1f),
                onClick = onCancel ?: {},
                text = String.cancelBtn,
                colors = ButtonDefaults.buttonColors(backgroundColor = white, contentColor = primary500),
                border = BorderStroke(width = 1.dp, color = primary100),
                elevation = zeroButtonElevation(),
            )
            EMButton(
                modifier = Modifier.weight(1f),
                onClick = onConfirm ?: {},
                text = String.continueBtn
            )
        }
    }
}


@Composable
fun AutoPresentingFlexDraftConfirmBlockChangeModal(
    newBlock: Block,
    conflictingBlock: Block,
    onConfirm: () -> Unit,
    onClosed: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // Starting from Hidden and calling show() once in a one-time effect makes the sheet animate in
    // as soon as this wrapper is composed.
    val state = rememberEMModalState(value = ModalBottomSheetValue.Hidden)
    LaunchedEffect(true) {
        state.show()
    }
    // The state begins HIDDEN, so without this flag the first run of the status effect would call
    // onClosed before the sheet had ever opened.
    val hasShown = remember { mutableStateOf(false) }
    // Keyed on status so it reruns on every change. Reaching HIDDEN after the sheet has shown, by
    // Cancel, Continue or any other dismissal, reports onClosed through this one path.
    LaunchedEffect(state.status) {
        if (state.status == EMModalState.Status.HIDDEN) {
            if (hasShown.value) {
                onClosed()
            }
        } else {
            // Any status other than HIDDEN counts as having been shown. This arms the flag so a
            // later HIDDEN reports onClosed.
            hasShown.value = true
        }
    }

    FlexDraftConfirmBlockChangeModal(
        state = state,
        conflictingBlock = conflictingBlock,
        newBlock = newBlock,
        onCancel = { coroutineScope.launch { state.hide() } },
        onConfirm = {
            onConfirm()
            coroutineScope.launch { state.hide() }
        }
    )
}

@Preview
@Composable
fun FlexDraftConfirmBlockChangeModal_Preview() = EmberTheme {
}
