/*
 * Shows the week-picking step of a setup wizard as a ProgressCard with fixed text, a calendar icon
 * and a primary button. Its content is a two-column grid of draft blocks, sorted by pick number,
 * each drawn by FlexWeekGridItem against a shared maxRank.
 */
package com.calretix.ember.presentation.screens.flex.setup_wizard.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.flex.draft.block.Block
import com.calretix.ember.debug.createMockFlexDraftBlock
import com.calretix.ember.presentation.components.BasicGrid
import com.calretix.ember.presentation.components.EMIcon
import com.calretix.ember.presentation.components.flex.FlexWeekGridItem
import com.calretix.ember.presentation.ui.theme.EmberTheme

import java.time.LocalDate

/**
 * These text constants are private extensions on String.Companion, so String.title, String.desc
 * and String.primaryBtn resolve only inside this file.
 */
private val String.Companion.title: String get() = "SmartDraft"
private val String.Companion.desc: String get() = "Pick your weeks for the year."
private val String.Companion.primaryBtn: String get() = "Pick Weeks"

/**
 * Blocks are sorted ascending by pickNumber before they reach the grid, so equal pick numbers keep
 * their input order; an empty list gives an empty grid. pickWeeksOnClick drives the primary
 * button, and both callbacks are passed on unchanged, even when null.
 */
@Composable
fun SelectWeeksProgressCard(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    expanded: Boolean = true,
    completed: Boolean = false,

    blocks: List<Block> = emptyList(),
    maxRank: Int = 52,

    pickWeeksOnClick: (() -> Unit)? = null,

    onClick: (() -> Unit)? = null,
) {

    // The same description text fills both description and previewDescription.
    ProgressCard(
        modifier = modifier,
        enabled = enabled,
        expanded = expanded,
        completed = completed,
        icon = EMIcon.calendar,
        title = String.title,
        description = String.desc,
        previewDescription = String.desc,
        primaryButton = String.primaryBtn,

        primaryButtonOnClick = pickWeeksOnClick,

        onClick = onClick,

        content = {

            BasicGrid(
                columns = 2,
                rowArrangement = Arrangement.spacedBy(16.dp),
                columnArrangement = Arrangement.SpaceEvenly,
                items = blocks
                    .sortedBy { it.pickNumber },
                rowTrailingContent = {
                    Spacer(modifier = Modifier.weight(1f))
                },
                itemContent = {
                    FlexWeekGridItem(
                        modifier = Modifier
                            .scale(0.9f)
                            .weight(1f),
                        draftBlock = it,
                        maxRank = maxRank,
                    )
                },
            )

        }

    )

}

@Composable
@Preview(showBackground = true)
fun SelectWeeksProgressCard_Preview() {
    EmberTheme() {

        // The preview builds ten mock blocks, each starting one week after the last, with ranks
        // from 1 to 50, which stay under the default maxRank of 52.
        val blocks = List(10) {
            // A pick-number draw of 5 or less becomes 0, so a draw of 3 gives 0 and a draw of 9
            // stays 9.
            createMockFlexDraftBlock(
                start = LocalDate.of(2026, 1, 1).plusWeeks(it.toLong()),
                rank = (1..50).random(),
                pickNumber = (1..16).random().takeIf { it > 5 } ?: 0,
            )
        }
        // All other arguments keep their defaults, so the card renders enabled, expanded and not
        // completed.
        SelectWeeksProgressCard(
            blocks = blocks,
        )

    }
}
