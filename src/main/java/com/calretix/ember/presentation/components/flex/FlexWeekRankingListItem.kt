/*
 * Draws one row of a weekly ranking list, with a week's date range on the left and its rank on the
 * right, shown as both a chip and a thermometer. The first two overloads take a saved Block or a
 * draft Block and only copy its start, end and rank into the third, which does all the drawing, so
 * layout changes belong there alone. The third places a FlexSelectableCard inside
 * LeadingLabelBackground, which gets the optional label text and color. maxRanking is passed to
 * both rank widgets.
 */
package com.calretix.ember.presentation.components.flex

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.flex.Block
import com.calretix.ember.presentation.components.LeadingLabelBackground
import com.calretix.ember.presentation.ui.theme.Black
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.White

import java.time.LocalDate

/**
 * Used for a saved Block; every other argument is passed through unchanged.
 */
@Composable
fun FlexWeekRankingListItem(
    modifier: Modifier = Modifier,
    block: Block,
    maxRanking: Int,
    enabled: Boolean = true,
    selected: Boolean = false,
    border: BorderStroke? = null,
    leadingLabel: String? = null,
    leadingLabelColor: Color = Black,
    onClick: (() -> Unit)? = null
) {
    FlexWeekRankingListItem(
        modifier = modifier,
        start = block.start,
        end = block.end,
        rank = block.rank,
        maxRanking = maxRanking,
        enabled = enabled,
        selected = selected,
        border = border,
        leadingLabel = leadingLabel,
        leadingLabelColor = leadingLabelColor,
        onClick = onClick
    )
}

/**
 * The draft Block is written with its full package name because its simple name clashes with the
 * imported Block.
 */
@Composable
fun FlexWeekRankingListItem(
    modifier: Modifier = Modifier,
    draftBlock: com.calretix.ember.data.models.flex.draft.block.Block,
    maxRanking: Int,
    enabled: Boolean = true,
    selected: Boolean = false,
    border: BorderStroke? = null,
    leadingLabel: String? = null,
    leadingLabelColor: Color = Black,
    onClick: (() -> Unit)? = null
) {
    FlexWeekRankingListItem(
        modifier = modifier,
        start = draftBlock.start,
        end = draftBlock.end,
        rank = draftBlock.rank,
        maxRanking = maxRanking,
        enabled = enabled,
        selected = selected,
        border = border,
        leadingLabel = leadingLabel,
        leadingLabelColor = leadingLabelColor,
        onClick = onClick
    )
}

@Composable
fun FlexWeekRankingListItem(
    modifier: Modifier = Modifier,
    start: LocalDate,
    end: LocalDate,
    rank: Int,
    maxRanking: Int,
    enabled: Boolean = true,
    selected: Boolean = false,
    border: BorderStroke? = null,
    leadingLabel: String? = null,
    leadingLabelColor: Color = Black,
    onClick: (() -> Unit)? = null
) {
    // The caller's modifier goes on the outer label wrapper, not on the card, so size and padding
    // set by callers include the label area.
    LeadingLabelBackground(
        modifier = modifier,
        text = leadingLabel,
        labelColor = leadingLabelColor
    ) {
        FlexSelectableCard(
            modifier = Modifier.fillMaxWidth(),
            onClick = onClick,
            shape = RoundedCornerShape(8.dp),
            containerColor = White,
            border = border,
            selected = selected
        ) {
            // When enabled is false, only the row content drops to 25% opacity. The card, its
            // border and the label stay opaque, and onClick still reaches the card.
            Row(
                modifier = Modifier
                    .alpha(if (enabled) 1f else 0.25f)
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth()
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                FlexDateRange(
                    start = start,
                    end = end,
                )
                // The weighted spacer takes the leftover width and pushes the chip and thermometer
                // to the right edge, while spacedBy still puts 16dp on each side of it.
                Spacer(Modifier.weight(1f))
                // The chip and thermometer get the same rank and maxRanking, so the two always
                // show one value.
                FlexRankingChip(
                    ranking = rank,
                    maxRanking = maxRanking
                )
                FlexRankingThermometer(
                    ranking = rank,
                    maxRanking = maxRanking
                )
            }
        }
    }
}

@Preview
@Composable
fun FlexWeekRankingListItem_Preview() {
    EmberTheme() {
    }
}
