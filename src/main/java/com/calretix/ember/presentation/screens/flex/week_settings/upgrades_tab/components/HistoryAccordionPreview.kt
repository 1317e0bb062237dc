/*
 * Previews HistoryAccordion with mock upgrade history. Blocks from a mock draft with every pick
 * selected are paired into from/to entries dated today. The accordion's expanded flag lives in
 * local state that its click handler flips.
 */
package com.calretix.ember.presentation.screens.flex.week_settings.upgrades_tab.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.debug.createMockFlexDraft
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.mockSelectAllPicks
import com.calretix.ember.presentation.ui.theme.white

import java.time.LocalDate

@Composable
@Preview
private fun HistoryAccordionPreview() {
    // Starts open so the preview shows the entries, and expandedOnClick below inverts it on each
    // click.
    var expanded by remember { mutableStateOf(true) }

    val home = remember { createMockHome() }
    // Six random blocks are chunked in twos, so the list holds three items: blocks A B C D E F
    // give A→B, C→D and E→F. This relies on an even block count, since each chunk reads row[0] and
    // row[1]. remember keeps the shuffle stable across recompositions.
    val list = remember {
        createMockFlexDraft().mockSelectAllPicks(home.users.first())
            .blocks
            .orEmpty()
            .shuffled()
            .take(6)
            .map { block ->
                HistoryAccordionListItemData.Block(
                    id = block.id,
                    start = block.start,
                    end = block.end,
                    rank = block.rank,
                    pickNumber = block.pickNumber,
                )
            }
            .chunked(2)
            .map { row ->
                HistoryAccordionListItemData(
                    timestamp = LocalDate.now(),
                    from = row[0],
                    to = row[1]
                )
            }
    }

    // Background comes before padding, so the 16dp inset is also painted white.
    HistoryAccordion(
        modifier = Modifier
            .background(white)
            .padding(16.dp),
        items = list,
        expanded = expanded,
        expandedOnClick = { expanded = !expanded },
    )
}
