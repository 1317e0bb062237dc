/*
 * Draws a collapsible wish-list section that shows each chosen week as a ranking row, plus one
 * placeholder slot for the next wish while fewer than maxWishes are chosen. The caller owns the
 * expanded state: it passes expanded in and flips it through expandedOnClick, which the header
 * calls. The header title and the placeholder number are both derived from wishBlocks.size, so the
 * section updates when the caller passes a new list.
 */
package com.calretix.ember.presentation.screens.flex.setup_wishlist.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calretix.ember.data.models.flex.Block
import com.calretix.ember.presentation.components.BaseAccordionView
import com.calretix.ember.presentation.components.HighlightableView
import com.calretix.ember.presentation.components.flex.FlexWeekRankingListItem
import com.calretix.ember.presentation.components.flex.localWishSelectionListItemLocator
import com.calretix.ember.presentation.screens.flex.components.FlexAccordionHeader
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey300
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.white
import com.calretix.ember.presentation.ui.theme.typography

@Preview
@Composable
fun WishSelectionAccordion_Preview() {
    EmberTheme {
        ComposableSingletonsWishSelectionAccordionKt.lambda1()
    }
}

/**
 * maxRanking is handed unchanged to every row, and maxWishes only drives the title count and
 * whether the placeholder shows. Neither is checked against the length of wishBlocks, so a list
 * longer than maxWishes is still drawn in full.
 */
@Composable
fun WishSelectionAccordion(
    modifier: Modifier = Modifier,
    maxRanking: Int = 52,
    maxWishes: Int = 3,
    wishBlocks: List<Block>,
    expanded: Boolean = true,
    expandedOnClick: () -> Unit,
    blockOnClick: ((Block) -> Unit)? = null,
) {
    // The header stays visible in both states and carries the count. For example, two blocks with
    // maxWishes 3 give the title "Wish List Weeks  ·  2/3".
    BaseAccordionView(
        expanded = expanded,
        modifier = modifier.background(color = grey300),
        header = {
            FlexAccordionHeader(
                text = title(wishBlocks.size, maxWishes),
                expanded = expanded,
                expandedOnClick = expandedOnClick,
            )
        },
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                text = instructions,
                modifier = Modifier.padding(4.dp),
                color = grey500,
                style = typography.body2,
                textAlign = TextAlign.Center,
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Rows follow the order of wishBlocks. Each row is wrapped in HighlightableView
                // keyed by block.id, and the modifier it supplies is applied to the item, so
                // whatever that view adds ends up on the row itself.
                wishBlocks.forEach { block ->
                    HighlightableView(
                        id = block.id,
                        providable = localWishSelectionListItemLocator,
                    ) { modifier: Modifier ->
                        FlexWeekRankingListItem(
                            modifier = modifier.fillMaxWidth(),
                            block = block,
                            maxRanking = maxRanking,
                            onClick = blockOnClick?.let { onBlockClick ->
                                {
                                    // The lambda captures this row's block, so the caller learns
                                    // which block was tapped. When blockOnClick is null, let
                                    // yields null, and the row gets no click handler at all.
                                    onBlockClick(block)
                                }
                            }
                        )
                    }
                }
                // Placeholder slot for the next wish while there is room left
                if (wishBlocks.size < maxWishes) {
                    // At most one placeholder is shown, and it is numbered for the next free slot.
                    // For example, one chosen block out of 3 shows "WISH #2  ·  SELECT BELOW".
                    // Once size reaches maxWishes, the placeholder disappears.
                    Box(
                        modifier = Modifier
                            .background(color = white, RoundedCornerShape(8.dp))
                            .height(56.dp)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = placeholderDesc(wishBlocks.size + 1),
                            color = grey500,
                            fontSize = 10.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                }

            }
        }
    }
}

/**
 * The count and the maximum are inserted as given, with no clamping, so 4 blocks against a max of
 * 3 shows "4/3".
 */
private fun title(num: Int, max: Int) = "Wish List Weeks  ·  $num/$max"
private val instructions get() = "Choose up to three weeks to add to your Wish List."

/**
 * Builds every segment from the theme's caption style. "WISH " and the number are bold, "#" stays
 * plain, and "SELECT BELOW" is semibold in primary500. Joining the pieces with plus keeps each
 * span on its own range.
 */
private fun placeholderDesc(num: Int): AnnotatedString {
    val s = typography.caption.toSpanStyle()
    return AnnotatedString("WISH ", spanStyle = s.copy(fontWeight = FontWeight.Bold))
        .plus(AnnotatedString("#", spanStyle = s))
        .plus(AnnotatedString("$num  ·  ", spanStyle = s.copy(fontWeight = FontWeight.Bold)))
        .plus(AnnotatedString("SELECT BELOW", spanStyle = s.copy(color = primary500, fontWeight = FontWeight.SemiBold)))
}
