/*
 * Shows one week as a bordered card row: the date range, a ranking thermometer, a flexible gap,
 * then one chip at the right end. The chip shows the setting when one is given and the rank
 * otherwise. A second overload unpacks a Week into the same call, and a preview renders a sample.
 */
package com.calretix.ember.presentation.components.flex

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey300
import java.time.LocalDate

@Composable
fun FlexWeekSettingOverviewListItem(
    modifier: Modifier = Modifier,
    start: LocalDate,
    end: LocalDate,
    rank: Int,
    maxRanking: Int = 52,
    setting: Setting? = null
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, grey300)
    ) {

        // The Min intrinsic height sizes the row to its tallest child, so the setting chip's
        // fillMaxHeight stretches to that height instead of growing without bound.
        Row(
            modifier = Modifier
                .padding(8.dp)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            FlexDateRange(start = start, end = end)
            FlexRankingThermometer(ranking = rank, maxRanking = maxRanking)
            // The weighted spacer takes all leftover width, pushing the chip flush against the
            // card's right edge.
            Spacer(modifier = Modifier.weight(1f))
            if (setting != null) {
                // With a non-null setting, only the setting chip shows. A null setting falls back
                // to the ranking chip, so the rank then appears twice, in the thermometer and the
                // chip.
                FlexWeekSettingChip(
                    modifier = Modifier.fillMaxHeight(),
                    setting = setting
                )
            } else {
                FlexRankingChip(ranking = rank, maxRanking = maxRanking)
            }
        }
    }
}

@Composable
fun FlexWeekSettingOverviewListItem(
    modifier: Modifier = Modifier,
    week: Week,
    maxRanking: Int = 52
) {
    // The week's nightsSetting decides which chip branch the delegated call takes.
    FlexWeekSettingOverviewListItem(
        modifier = modifier,
        start = week.start,
        end = week.end,
        rank = week.rank,
        maxRanking = maxRanking,
        setting = week.nightsSetting
    )
}

@Preview(
    name = "FlexWeekSettingOverviewListItemPreview",
    group = "Setting overview list items"
)
@Composable
fun FlexWeekSettingOverviewListItem_Preview() {
    EmberTheme {
        // Passing Setting.MIX makes the preview render the setting-chip branch rather than the
        // ranking chip.
        FlexWeekSettingOverviewListItem(
            start = LocalDate.of(2022, 1, 17),
            end = LocalDate.of(2022, 1, 22),
            rank = 12,
            setting = Setting.MIX
        )
    }
}
