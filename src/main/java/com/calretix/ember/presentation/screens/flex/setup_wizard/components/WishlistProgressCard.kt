/*
 * Builds the wish list step card of the setup wizard by passing fixed texts, a magic-wand icon and
 * the caller's callbacks into ProgressCard. It also supplies ProgressCard's content: a column
 * listing each wish's target block, sorted by the block's start. Each wish is matched to a block
 * by id, and wishes with no matching block are dropped. Tapping the list runs the same callback as
 * the primary button.
 */
package com.calretix.ember.presentation.screens.flex.setup_wizard.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.flex.draft.block.Block
import com.calretix.ember.data.models.flex.wish.Status
import com.calretix.ember.data.models.flex.wish.Wish
import com.calretix.ember.presentation.components.EMIcon
import com.calretix.ember.presentation.components.flex.FlexWeekRankingListItem
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.orange

@Composable
fun WishlistProgressCard(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    expanded: Boolean = true,
    completed: Boolean = false,
    wishes: List<Wish> = listOf(),
    blocks: List<Block> = listOf(),
    maxRank: Int = 52,
    hideSkip: Boolean = false,
    selectWishesOnClick: (() -> Unit)? = null,
    skipOnClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    val icon = EMIcon.magicWand
    // All texts come from the private String.Companion extension properties at the end of this
    // file.
    val header = String.title
    val previewBody = String.previewDesc
    val expandedBody = String.desc
    val primaryBtn = String.primaryBtn
    // When hideSkip is true, ProgressCard gets null as secondaryButton text, while skipOnClick is
    // still passed through.
    val secondaryBtn = if (hideSkip) null else String.secondaryBtn

    ProgressCard(
        modifier = modifier,
        enabled = enabled,
        expanded = expanded,
        completed = completed,
        icon = icon,
        title = header,
        previewDescription = previewBody,
        description = expandedBody,
        primaryButton = primaryBtn,
        secondaryButton = secondaryBtn,

        onClick = onClick,
        primaryButtonOnClick = selectWishesOnClick,
        secondaryButtonOnClick = skipOnClick
    ) {
        // A click anywhere in the list calls selectWishesOnClick, so the body acts like the
        // primary button; when that callback is null, the click does nothing.
        Column(
            modifier = Modifier.clickable(
                onClick = { selectWishesOnClick?.invoke() }
            ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Map and sort (guard against missing block by id)
            val pairs = wishes
                .map { wish ->
                    val b = blocks.firstOrNull { it.id == wish.targetBlockID }
                    // Unmatched wishes are kept as pairs with a null block so the next filter can
                    // drop them; the !! after it relies on that filter. If several blocks share an
                    // id, firstOrNull uses the first.
                    wish to b
                }
                .filter { it.second != null }
                .map { (wish, block) -> wish to block!! }   // non-null
                .sortedBy { (_, block) -> block.start }

            // Rows follow block start order, so wishes on blocks starting at 5 and 2 render block
            // 2 first. Any status other than OPEN shows the orange GRANTED label.
            pairs.forEach { (wish, block) ->
                FlexWeekRankingListItem(
                    modifier = Modifier.scale(0.95f),
                    block = block,
                    maxRanking = maxRank,
                    leadingLabel = if (wish.status != Status.OPEN) String.grantedLabel else null,
                    leadingLabelColor = orange
                )
            }
        }
    }
}

/**
 * With all defaults the card is enabled and expanded with empty lists, so the preview's list body
 * is empty.
 */
@Composable
@Preview(showBackground = true)
fun WishlistProgressCard_Preview(){
    EmberTheme {
        WishlistProgressCard()
    }
}

// "Strings"
private val String.Companion.title get(): String = "Wish List"
/**
 * The full text is used when expanded; previewDesc is the shorter text passed as
 * previewDescription.
 */
private val String.Companion.desc get(): String = "Select up to 3 weeks you’d like to have, and indicate which of your picks you’d be willing to trade for your Wish List week."
private val String.Companion.previewDesc get(): String = "Choose a week you’d be willing to trade one of your picks to get."
private val String.Companion.primaryBtn get(): String = "Select Wish List Weeks"
private val String.Companion.secondaryBtn get(): String = "Skip This Step For Now"
private val String.Companion.grantedLabel get(): String = "GRANTED"
