/*
 * Shows a bottom-sheet modal that lists a run of consecutive weeks, one overview row each with
 * start, end, rank against a maximum rank, and a nights setting. Three entry points turn different
 * inputs into one list of ConsecutiveWeekData: weeks, draft blocks paired with incomplete weeks,
 * or ready-made data. The data-based entry point owns the modal state, opens the sheet once on
 * first composition, and watches its status to report a close. The core composable draws a title
 * with the week count, a close button that hides the sheet in a coroutine scope, and the rows in
 * list order.
 */
package com.calretix.ember.presentation.modals.flex.consecutive_weeks_info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.R
import com.calretix.ember.data.models.flex.draft.block.Block
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.presentation.components.EMModal
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.flex.FlexWeekSettingOverviewListItem
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey700
import com.calretix.ember.presentation.ui.theme.typography

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Declared on String's companion so the call site reads String.title(count = ...); for example, a
 * count of 3 gives "3 Consecutive Weeks".
 */
private fun String.Companion.title(count: Int) = "$count Consecutive Weeks"

/**
 * Holds no state of its own beyond the state and scope it is given; maxRank defaults to 52 and is
 * passed unchanged to every row as maxRanking.
 */
@Composable
fun FlexConsecutiveWeeksInfoModal(
    state: EMModalState = rememberEMModalState(),
    scope: CoroutineScope = rememberCoroutineScope(),
    weeks: List<ConsecutiveWeekData>,
    maxRank: Int = 52
) {

    EMModal(
        state,
        false
    ) {

        // `it` is the padding EMModal hands to its content, applied inside the fixed 24dp padding.
        Column(
            modifier = Modifier
                .padding(24.dp)
                .padding(it),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = String.title(count = weeks.size),
                    color = grey700,
                    fontWeight = FontWeight.SemiBold,
                    style = typography.h2
                )
                
                // Hiding is launched in the supplied scope rather than run directly inside the
                // click handler.
                IconButton(
                    onClick = {
                        scope.launch {
                            state.hide()
                        }
                    },
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_xmark),
                            contentDescription = "exit"
                        )
                    }
                )
            }

            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Rows follow the input order; an empty list leaves only the title, reading "0
                // Consecutive Weeks".
                for (week in weeks) {
                    FlexWeekSettingOverviewListItem(
                        start = week.start,
                        end = week.end,
                        rank = week.rank,
                        maxRanking = maxRank,
                        setting = week.nightsSetting
                    )
                }
            }
        }
    }
}

@Composable
fun AutoPresentingFlexConsecutiveWeeksInfoModal(
    weeks: List<Week>,
    maxRank: Int = 52,
    onClosed: (() -> Unit)? = null,
) {
    // Copies start, end, rank and nightsSetting one to one, so each week becomes exactly one row.
    val data = weeks.map {
        ConsecutiveWeekData(
            start = it.start,
            end = it.end,
            rank = it.rank,
            nightsSetting = it.nightsSetting
        )
    }

    AutoPresentingFlexConsecutiveWeeksInfoModal(
        data = data,
        maxRank = maxRank,
        onClosed = onClosed
    )
}

@Composable
fun AutoPresentingFlexConsecutiveWeeksInfoModal(
    blocks: List<Block>,
    incompleteWeeks: List<Week>,
    maxRank: Int = 52,
    onClosed: (() -> Unit)? = null,
) {
    // Each block's setting comes from the first incomplete week whose id.blockID equals the
    // block's id; a block with no such week gets a null nightsSetting. The search scans
    // incompleteWeeks once per block.
    val data = blocks.map {
        ConsecutiveWeekData(
            start = it.start,
            end = it.end,
            rank = it.rank,
            nightsSetting = incompleteWeeks.find { week -> week.id.blockID == it.id }?.nightsSetting
        )
    }

    AutoPresentingFlexConsecutiveWeeksInfoModal(
        data = data,
        maxRank = maxRank,
        onClosed = onClosed
    )
}

@Composable
fun AutoPresentingFlexConsecutiveWeeksInfoModal(
    maxRank: Int = 52,
    data: List<ConsecutiveWeekData>,
    onClosed: (() -> Unit)? = null,
) {

    // Starting Hidden lets the first effect open the sheet, rather than having it already open.
    val state = rememberEMModalState(value = ModalBottomSheetValue.Hidden)
    // Separates the initial HIDDEN status from a close after showing; without it, onClosed would
    // fire on first composition before the sheet ever appeared.
    val wasShown = remember { mutableStateOf(false) }

    // The constant key makes show() run once when this enters composition, not on each
    // recomposition.
    LaunchedEffect(key1 = true) {
        state.show()
    }

    // Keyed on status, so this reruns on every status change and calls onClosed each time the
    // sheet reaches HIDDEN after having been shown.
    LaunchedEffect(key1 = state.status) {
        if (state.status != EMModalState.Status.HIDDEN) {
            wasShown.value = true
        } else if (wasShown.value) {
            onClosed?.invoke()
        }
    }
    
    // No scope is passed, so the close button uses the default rememberCoroutineScope from the
    // core composable.
    FlexConsecutiveWeeksInfoModal(
        state = state,
        weeks = data,
        maxRank = maxRank
    )
}

@Preview
@Composable
fun FlexConsecutiveWeeksInfoModal_Preview() {
    EmberTheme {

    }
}
