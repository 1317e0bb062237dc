/*
 * Builds a bottom-sheet modal that offers to upgrade the current week, showing an icon, a title, a
 * body with the week's date range in bold, and Cancel and Upgrade buttons. The date range comes
 * from a Block's start and end, formatted by `formattedDate` and wrapped into styled text by
 * `body`. `FlexAutoUpgradeConfirmationModal` only draws the sheet and forwards button taps.
 * `AutoPresentingFlexAutoUpgradeConfirmationModal` owns the sheet state, shows the sheet on entry
 * and reports when it closes.
 */
package com.calretix.ember.presentation.modals.flex.auto_upgrade_confirmation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import com.calretix.ember.debug.createMockFlexDraftBlock
import com.calretix.ember.extensions.time.format
import com.calretix.ember.extensions.zeroButtonElevation
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.EMIcon
import com.calretix.ember.presentation.components.EMModal
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey700
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

import java.time.LocalDate

import kotlinx.coroutines.launch

/**
 * The modal's fixed strings are private extensions on String.Companion, so they read as
 * `String.title` and so on only inside this file.
 */
private val String.Companion.title: String get() = "Congratulations!"
private val String.Companion.cancelBtn: String get() = "Cancel"
private val String.Companion.upgradeBtn: String get() = "Upgrade"
/**
 * Shortens the range by leaving out parts the two dates share: a range inside one month renders
 * like "March 2 - 8", and one crossing months like "March 30 - April 5".
 */
private fun String.Companion.formattedDate(startDate: LocalDate, endDate: LocalDate): String {
    val startDateOnlyFormat = "MMMM d"
    val startDateFullFormat = "$startDateOnlyFormat, yyyy"
    val endDateOnlyFormat = "d"
    val endDateFullFormat = "$startDateOnlyFormat, yyyy"

    return when {
        // Across a year boundary, both dates use the month, day and year pattern.
        startDate.year != endDate.year -> "${startDate.format(startDateFullFormat)} - ${endDate.format(endDateFullFormat)}"
        startDate.month != endDate.month -> "${startDate.format(startDateOnlyFormat)} - ${endDate.format(startDateOnlyFormat)}"
        else -> "${startDate.format(startDateOnlyFormat)} - ${endDate.format(endDateOnlyFormat)}"
    }
}

/**
 * Joins three spans into one AnnotatedString so that one Text can show plain body1 text with only
 * the date range in bold.
 */
private fun String.Companion.body(startDate: LocalDate, endDate: LocalDate): AnnotatedString {
    val textStyle = typography.body1.toSpanStyle()
    val boldTextStyle = textStyle.copy(fontWeight = FontWeight.Bold)
    return AnnotatedString(
        text = "This week (",
        spanStyle = textStyle
    ).plus(
        AnnotatedString(
            text = formattedDate(startDate, endDate),
            spanStyle = boldTextStyle
        )
    ).plus(
        AnnotatedString(
            text = ") is available for immediate upgrade. Would you like to upgrade this week now?",
            spanStyle = textStyle
        )
    )
}

/**
 * The content lambda's paddingValues from EMModal are applied after the fixed outer padding, so
 * both insets add together.
 */
@Composable
fun FlexAutoUpgradeConfirmationModal(
    state: EMModalState = rememberEMModalState(),
    block: Block,
    cancelOnClick: (() -> Unit)? = null,
    upgradeOnClick: (() -> Unit)? = null,
) = EMModal(
    state,
    false
) { paddingValues ->
    Column(
        modifier = Modifier
            .padding(top = 48.dp, bottom = 24.dp)
            .padding(horizontal = 24.dp)
            .padding(paddingValues),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        EMIcon.fileRotate.View(
            modifier = Modifier
                .size(80.dp),
            tint = primary500
        )
        Text(
            text = String.title,
            color = primary500,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = typography.h2
        )
        Text(
            text = String.body(block.start, block.end),
            color = grey700,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp
        )

        // Each button has weight 1f, so the two split the row width evenly. A null callback
        // becomes a no-op lambda.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // CANCEL
            EMButton(
                modifier = Modifier
                    .weight(1f),
                onClick = cancelOnClick ?: {},
                text = String.cancelBtn,
                border = BorderStroke(1.dp, primary500),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = white,
                    contentColor = primary500
                ),
                elevation = zeroButtonElevation()
            )

            // UPGRADE
            EMButton(
                modifier = Modifier
                    .weight(1f),
                onClick = upgradeOnClick ?: {},
                text = String.upgradeBtn
            )
        }
    }
}

@Composable
fun AutoPresentingFlexAutoUpgradeConfirmationModal(
    block: Block,
    onConfirm: (() -> Unit)? = null,
    onClosed: (() -> Unit)? = null,
) {
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts Hidden so that the show call in the one-time effect below can slide it in
    // after the first composition.
    val state = rememberEMModalState(value = ModalBottomSheetValue.Hidden)
    LaunchedEffect(true) { state.show() }
    // Without this flag, the first run of the status effect would see HIDDEN and call onClosed
    // before the sheet ever appeared.
    val wasShown = remember { mutableStateOf(false) }
    // Re-runs whenever the status changes. Any status other than HIDDEN marks the sheet as seen. A
    // later HIDDEN after that calls onClosed once for that closing.
    LaunchedEffect(state.status) {
        if (state.status != EMModalState.Status.HIDDEN) wasShown.value = true
        else if (wasShown.value) onClosed?.invoke()
    }
    // Both buttons hide the sheet in the remembered coroutine scope, because hide is launched as a
    // coroutine from a click handler. Upgrade calls onConfirm first, then hides. Either way, the
    // status effect then reports the close through onClosed.
    FlexAutoUpgradeConfirmationModal(
        state = state,
        block = block,
        cancelOnClick = { coroutineScope.launch { state.hide() } },
        upgradeOnClick = {
            onConfirm?.invoke()
            coroutineScope.launch { state.hide() }
        }
    )
}

/**
 * Preview using a mock block that starts today. Only the upgrade callback is set.
 */
@Composable
@Preview
fun FlexAutoUpgradeConfirmationModal_Preview() = EmberTheme {
    FlexAutoUpgradeConfirmationModal(
        block = createMockFlexDraftBlock(start = LocalDate.now()),
        upgradeOnClick = {}
    )
}
