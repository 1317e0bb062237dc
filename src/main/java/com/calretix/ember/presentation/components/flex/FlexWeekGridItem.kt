/*
 * Renders one flex week as a bordered, selectable card that shows its date range, an optional
 * ranking thermometer, and a small rank badge overlapping the card's top edge. The first three
 * overloads turn a draft Block, a flex Block or a Week into start, end, rank and pick, then
 * forward to the LocalDate overload, which does all the drawing. Those three overloads pass
 * showThermometer = false, so only direct callers of the LocalDate overload get the thermometer by
 * default. The whole card is wrapped in LeadingLabelBackground, which gets the optional leading
 * label text and color.
 */
package com.calretix.ember.presentation.components.flex

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calretix.ember.data.models.flex.draft.block.Block
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.presentation.components.LeadingLabelBackground
import com.calretix.ember.presentation.ui.theme.black
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.flexRankingChipBackground
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

import java.time.LocalDate

// The pick prefix is only shown when a pick number is present.
private fun String.Companion.badgeText(pick: Int?, rank: Int): String =
    (pick?.let { "PICK $it  \u00b7  " } ?: "") + "RANK $rank"

/**
 * Takes the pick from the draft block's pickNumber and then casts the same instance to the flex
 * Block type, so draftBlock must also be a flex Block when it is passed in.
 */
@Composable
fun FlexWeekGridItem(
    modifier: Modifier = Modifier,
    draftBlock: Block,
    maxRank: Int = 52,
    enabled: Boolean = true,
    selected: Boolean = false,
    leadingLabelText: String? = null,
    leadingLabelColor: Color = black,
    onClick: (() -> Unit)? = null,
) {
    FlexWeekGridItem(
        modifier = modifier,
        pick = draftBlock.pickNumber,
        block = draftBlock as com.calretix.ember.data.models.flex.Block,
        maxRank = maxRank,
        enabled = enabled,
        selected = selected,
        leadingLabelText = leadingLabelText,
        leadingLabelColor = leadingLabelColor,
        onClick = onClick,
    )
}

/**
 * Here pick defaults to null, so the badge shows only the rank unless the caller supplies a pick.
 */
@Composable
fun FlexWeekGridItem(
    modifier: Modifier = Modifier,
    block: com.calretix.ember.data.models.flex.Block,
    maxRank: Int = 52,
    pick: Int? = null,
    enabled: Boolean = true,
    selected: Boolean = false,
    leadingLabelText: String? = null,
    leadingLabelColor: Color = black,
    onClick: (() -> Unit)? = null,
) {
    FlexWeekGridItem(
        modifier = modifier,
        start = block.start,
        end = block.end,
        rank = block.rank,
        maxRank = maxRank,
        pick = pick,
        enabled = enabled,
        selected = selected,
        leadingLabelText = leadingLabelText,
        leadingLabelColor = leadingLabelColor,
        showThermometer = false,
        onClick = onClick,
    )
}

/**
 * Unlike the Block overload, the pick comes from the week itself rather than from a parameter.
 */
@Composable
fun FlexWeekGridItem(
    modifier: Modifier = Modifier,
    week: Week,
    maxRank: Int = 52,
    enabled: Boolean = true,
    selected: Boolean = false,
    leadingLabelText: String? = null,
    leadingLabelColor: Color = black,
    onClick: (() -> Unit)? = null,
) {
    FlexWeekGridItem(
        modifier = modifier,
        start = week.start,
        end = week.end,
        rank = week.rank,
        maxRank = maxRank,
        pick = week.pick,
        enabled = enabled,
        selected = selected,
        leadingLabelText = leadingLabelText,
        leadingLabelColor = leadingLabelColor,
        showThermometer = false,
        onClick = onClick,
    )
}

/**
 * maxRank is only read by the thermometer, so it has no visible effect when showThermometer is
 * false.
 */
@Composable
fun FlexWeekGridItem(
    modifier: Modifier = Modifier,
    start: LocalDate,
    end: LocalDate,
    rank: Int,
    maxRank: Int = 52,
    pick: Int? = null,
    enabled: Boolean = true,
    selected: Boolean = false,
    leadingLabelText: String? = null,
    leadingLabelColor: Color = black,
    showThermometer: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    LeadingLabelBackground(
        modifier = modifier,
        text = leadingLabelText,
        textColor = leadingLabelColor,
    ) {
        // This one 8 dp value sets the card's corner radius, inner padding, row spacing and the
        // badge's x offset, and half of it (4 dp) sets the badge corner radius.
        val padding = 8
        Box(contentAlignment = Alignment.TopStart) {
            FlexSelectableCard(
                selected = selected,
                onClick = onClick,
                shape = RoundedCornerShape(padding.dp),
                border = BorderStroke(
                    width = 1.dp,
                    color = black.copy(alpha = 0.21f),
                ),
            ) {
                // IntrinsicSize.Min gives the row the smallest height its children need. Disabled
                // content is faded to 25% alpha rather than hidden.
                Row(
                    modifier = Modifier
                        .alpha(if (enabled) 1f else 0.25f)
                        .height(IntrinsicSize.Min)
                        .padding(padding.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(padding.dp),
                ) {
                    // The date range always comes first, and the thermometer follows it 8 dp to
                    // the right when it is shown.
                    FlexDateRange(start = start, end = end)

                    if (showThermometer) {
                        FlexRankingThermometer(
                            ranking = rank,
                            maxRanking = maxRank,
                        )
                    }
                }
            }

            // The Box stacks the badge over the card's top-left corner. The negative 10 dp y
            // offset lifts the badge so it sits across the top border, and the 8 dp x offset lines
            // it up with the card content.
            val thermometerOffsetY = 10
            val badgeCornerSize = padding / 2
            val smallPadding = 2

            // Modifier order matters here. The white background is drawn before alpha, so it stays
            // opaque, while the chip background and text fade. A disabled badge therefore fades
            // toward white, and the card border does not show through it. With pick 3 and rank 12
            // the badge reads "PICK 3  ·  RANK 12". With a null pick it reads "RANK 12".
            Text(
                modifier = Modifier
                    .offset(
                        x = padding.dp,
                        y = -thermometerOffsetY.dp,
                    )
                    .background(
                        color = white,
                        shape = RoundedCornerShape(badgeCornerSize.dp),
                    )
                    .alpha(if (enabled) 1f else 0.25f)
                    .background(
                        color = flexRankingChipBackground,
                        shape = RoundedCornerShape(badgeCornerSize.dp),
                    )
                    .padding(horizontal = padding.dp - 2.dp)
                    .padding(top = smallPadding.dp),
                text = String.badgeText(pick, rank),
                color = white,
                fontSize = 10.sp,
                style = typography.body2,
            )
        }
    }
}

/**
 * The preview calls the LocalDate overload with rank 1 out of the default 52 and no pick. It keeps
 * the thermometer on by default and spans today to six days later.
 */
@Preview(showBackground = true)
@Composable
fun FlexWeekGridItem_Preview() {
    EmberTheme {
        FlexWeekGridItem(
            start = LocalDate.now(),
            end = LocalDate.now().plusDays(6),
            rank = 1,
        )
    }
}
