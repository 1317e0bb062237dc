/*
 * Renders a collapsible card of upgrade history entries, each showing a date above two week blocks
 * side by side: the original pick and what it was upgraded to. HistoryAccordion wraps
 * BaseAccordionView in a grey Card, with Header as the clickable title row and one
 * HistoryItemListItem per entry as the body. Each entry splits its row into two HistoryItemBlock
 * columns, and each column draws its block through FlexWeekGridItem. The expanded flag belongs to
 * the caller: these composables only read it to pick the arrow icon and to pass it on, report taps
 * through expandedOnClick, and hand maxRank unchanged down to every FlexWeekGridItem.
 */
package com.calretix.ember.presentation.screens.flex.week_settings.upgrades_tab.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calretix.ember.extensions.time.format
import com.calretix.ember.presentation.components.BaseAccordionView
import com.calretix.ember.presentation.components.flex.FlexWeekGridItem
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey100
import com.calretix.ember.presentation.ui.theme.grey400
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography
import java.time.LocalDate

/**
 * Labels are private extensions on String.Companion, so they read as String.headerTitle and are
 * visible only inside this file.
 */
private val String.Companion.headerTitle get() = "Upgrade History"
private val String.Companion.yourPickHeader get() = "Your Pick:"
private val String.Companion.upgradedToHeader get() = "Upgraded To:"
/**
 * The formatted date is uppercased, so month names show in capitals in the item header.
 */
private fun String.Companion.listItemHeader(timestamp: LocalDate) =
    timestamp.format("MMM d, yyyy").uppercase()

/**
 * Stateless: tapping the header only calls expandedOnClick, so the card opens or closes only if
 * the caller flips expanded in response. With a null callback the tap does nothing. Items are
 * drawn in list order with no sorting, and an empty list leaves only the header. maxRank defaults
 * to 52 and is passed to every block.
 */
@Composable
fun HistoryAccordion(
    modifier: Modifier = Modifier,
    maxRank: Int = 52,
    items: List<HistoryAccordionListItemData>,
    expanded: Boolean = false,
    expandedOnClick: (() -> Unit)? = null
) {
    // The Card gives the whole accordion, header and body, the grey100 background and 4dp rounded
    // corners.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        backgroundColor = grey100
    ) {
        // BaseAccordionView gets both the flag and the header, so the arrow and the shown or
        // hidden content always follow the same expanded value.
        BaseAccordionView(
            expanded = expanded,
            header = { Header(expanded = expanded, onClick = expandedOnClick) },
            content = {
                items.forEach { item ->
                    HistoryItemListItem(
                        maxRank = maxRank,
                        item = item
                    )
                }
            }
        )
    }
}

/**
 * ExperimentalMaterialApi is needed for LocalMinimumInteractiveComponentEnforcement, which is used
 * below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun Header(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onClick: (() -> Unit)? = null
) {
    // Lets the header button be smaller than the minimum touch target size.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // remember(onClick) keeps one wrapper lambda across recompositions while the same callback
        // instance is passed, and the wrapper turns the nullable callback into the non-null
        // handler TextButton requires.
        TextButton(
            onClick = remember(onClick) { { onClick?.invoke() } },
            modifier = modifier,
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                contentColor = grey500
            ),
            contentPadding = PaddingValues(12.dp, 8.dp)
        ) {
            // TextButton content has RowScope, so weight(1f) lets the title take the spare width
            // and pushes the arrow to the far end.
            Text(
                text = String.headerTitle,
                modifier = Modifier.weight(1f)
            )
            // The arrow points up while expanded and down while collapsed. A null
            // contentDescription leaves it unannounced, since the title text already labels the
            // button.
            Icon(
                imageVector = if (expanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                contentDescription = null
            )
        }
    }
}

/**
 * One history entry: the uppercased date in primary500, then the from and to blocks under their
 * own labels.
 */
@Composable
private fun HistoryItemListItem(
    modifier: Modifier = Modifier,
    maxRank: Int,
    item: HistoryAccordionListItemData
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = String.listItemHeader(item.timestamp),
            color = primary500,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            style = typography.body1
        )
        // SpaceBetween has no effect here, because the two weighted children fill the whole width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both blocks use weight(1f), so each takes half the row, with the original pick on
            // the left and the upgrade on the right.
            HistoryItemBlock(
                modifier = Modifier.weight(1f),
                maxRank = maxRank,
                header = String.yourPickHeader,
                block = item.from
            )
            HistoryItemBlock(
                modifier = Modifier.weight(1f),
                maxRank = maxRank,
                header = String.upgradedToHeader,
                block = item.to
            )
        }
    }
}

/**
 * Draws a grey label over a single week block. The header text is supplied by the caller, so the
 * same layout serves both sides.
 */
@Composable
private fun HistoryItemBlock(
    modifier: Modifier = Modifier,
    maxRank: Int,
    header: String,
    block: HistoryAccordionListItemData.Block
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = header,
            color = grey400,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            style = typography.body1
        )
        // scale(0.9f) shrinks only the drawing around its center and keeps the full layout size,
        // which leaves a gap at the left edge. The -8dp offset moves the block left to narrow that
        // gap under the label.
        FlexWeekGridItem(
            modifier = Modifier
                .scale(0.9f)
                .offset(x = (-8).dp),
            start = block.start,
            end = block.end,
            rank = block.rank,
            maxRank = maxRank,
            pick = block.pickNumber
        )
    }
}

/**
 * Sample content: four entries shown with expanded set to true so every row is visible. No click
 * callback is given, so tapping the header here changes nothing.
 */
@Composable
fun HistoryAccordion_Preview() {
    EmberTheme {
        // Entries are listed newest first, and the accordion shows them in exactly this order.
        val items = listOf(
            HistoryAccordionListItemData(
                timestamp = LocalDate.of(2024, 11, 19),
                from = HistoryAccordionListItemData.Block(
                    id = 1,
                    rank = 36,
                    pickNumber = 37,
                    start = LocalDate.of(2024, 11, 1),
                    end = LocalDate.of(2024, 11, 7)
                ),
                to = HistoryAccordionListItemData.Block(
                    id = 2,
                    rank = 22,
                    pickNumber = 35,
                    start = LocalDate.of(2024, 9, 1),
                    end = LocalDate.of(2024, 11, 9)
                )
            ),
            HistoryAccordionListItemData(
                timestamp = LocalDate.of(2024, 6, 13),
                from = HistoryAccordionListItemData.Block(
                    id = 3,
                    rank = 16,
                    pickNumber = 14,
                    start = LocalDate.of(2024, 6, 12),
                    end = LocalDate.of(2024, 6, 19)
                ),
                to = HistoryAccordionListItemData.Block(
                    id = 4,
                    rank = 40,
                    pickNumber = 36,
                    start = LocalDate.of(2024, 11, 1),
                    end = LocalDate.of(2024, 11, 8)
                )
            ),
            HistoryAccordionListItemData(
                timestamp = LocalDate.of(2023, 10, 3),
                from = HistoryAccordionListItemData.Block(
                    id = 5,
                    rank = 28,
                    pickNumber = 13,
                    start = LocalDate.of(2023, 10, 1),
                    end = LocalDate.of(2023, 10, 7)
                ),
                to = HistoryAccordionListItemData.Block(
                    id = 6,
                    rank = 48,
                    pickNumber = 49,
                    start = LocalDate.of(2023, 11, 1),
                    end = LocalDate.of(2023, 11, 8)
                )
            ),
            HistoryAccordionListItemData(
                timestamp = LocalDate.of(2022, 12, 26),
                from = HistoryAccordionListItemData.Block(
                    id = 7,
                    rank = 42,
                    pickNumber = 30,
                    start = LocalDate.of(2022, 12, 24),
                    end = LocalDate.of(2023, 1, 1)
                ),
                to = HistoryAccordionListItemData.Block(
                    id = 8,
                    rank = 16,
                    pickNumber = 17,
                    start = LocalDate.of(2023, 7, 1),
                    end = LocalDate.of(2023, 7, 9)
                )
            )
        )
        // maxRank is left at its default of 52.
        HistoryAccordion(
            items = items,
            expanded = true
        )
    }
}
