/*
 * Renders one wish-list row by handing the pair's block to the shared ranking list item, with a
 * faint black border and a ranking cap of 52 by default. A granted wish gets an orange GRANTED
 * leading label and loses its click handler, so the row passes null instead of the caller's
 * onClick. Any other wish shows no label, uses a transparent label color and keeps onClick.
 */
package com.calretix.ember.presentation.screens.flex.week_settings.wishlist_tab.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.debug.createMockFlexBlock
import com.calretix.ember.debug.createMockFlexWish
import com.calretix.ember.presentation.components.flex.FlexWeekRankingListItem
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.black
import com.calretix.ember.presentation.ui.theme.orange

private val String.Companion.grantedLabel get() = "GRANTED"

@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    data: ListItemData,
    maxRanking: Int = 52,
    selected: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    FlexWeekRankingListItem(
        modifier = modifier,
        block = data.block,
        maxRanking = maxRanking,
        selected = selected,
        border = BorderStroke(1.dp, black.copy(.21f)),
        leadingLabel = if (data.granted) String.grantedLabel else null,
        leadingLabelColor = if (data.granted) orange else Color.Transparent,
        onClick = if (data.granted) null else onClick,
    )
}

@Preview(showBackground = true)
@Composable
fun ListItem_Preview() {
    EmberTheme {
        // The mock wish takes this block's id as its target, so the previewed pair refers to the
        // same block.
        val block = createMockFlexBlock()
        ListItem(
            data = ListItemData(createMockFlexWish(targetBlockID = block.id), block),
            selected = true,
        )
    }
}
