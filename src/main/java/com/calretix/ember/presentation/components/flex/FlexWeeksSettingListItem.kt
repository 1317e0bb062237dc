/*
 * Renders one flex-week entry as a card: a header row shows the date range, an optional rank
 * thermometer and the setting option buttons, and a column below it holds whatever content the
 * caller supplies. The component keeps no state of its own. The selected setting, notification
 * presenter, disabled-option map and option click callback all pass straight through to the option
 * buttons, so the caller owns selection and must recompose with a new setting to change it.
 */
package com.calretix.ember.presentation.components.flex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.common.FlexWeekNightSettingDisabledReason
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.ui.theme.EmberTheme

import java.time.LocalDate

/**
 * A null setting or optionOnClick is passed unchanged to the option buttons. The card click and
 * the option clicks are separate handlers.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FlexWeeksSettingListItem(
    modifier: Modifier = Modifier,
    startDate: LocalDate,
    endDate: LocalDate,
    rank: Int? = null,
    maxRank: Int = 52,
    setting: Setting? = null,
    notificationPresenter: EMNotificationPresenter? = null,
    disabledOptions: Map<Setting, FlexWeekNightSettingDisabledReason> = mapOf(),
    optionOnClick: ((Setting) -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit = {}
) {
    // The card is only clickable when a click handler is given
    Card(
        onClick = onClick ?: {},
        modifier = modifier,
        enabled = onClick != null,
        shape = RoundedCornerShape(8.dp),
        elevation = 4.dp
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header gets zIndex 2 against the content column's 1, so it draws on top wherever
            // the two overlap. IntrinsicSize.Min fixes the row's height to its children's minimum
            // intrinsic height, so siblings of different heights share one row height.
            Row(
                modifier = Modifier
                    .zIndex(2f)
                    .padding(8.dp)
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                FlexDateRange(
                    start = startDate,
                    end = endDate
                )

                // When rank is null, the thermometer is left out entirely and the option buttons
                // move up next to the date range.
                if (rank != null) {
                    FlexRankingThermometer(
                        ranking = rank,
                        maxRanking = maxRank,
                    )
                }

                FlexWeekSettingOptionButtons(
                    selected = setting,
                    notificationPresenter = notificationPresenter,
                    disabledOptions = disabledOptions,
                    optionOnClick = optionOnClick
                )
            }
            // The content slot uses the same top and center-horizontal arrangement as the outer
            // column.
            Column(
                modifier = Modifier.zIndex(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                content()
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun FlexWeeksSettingListItem_Preview() {
    EmberTheme {
        // The preview date range ends six days after today and passes no setting or handlers, so
        // the card is disabled and the thermometer shows 23 of the default 52.
        FlexWeeksSettingListItem(
            startDate = LocalDate.now(),
            endDate = LocalDate.now().plusDays(6),
            rank = 23
        ) {
            Text("10:00 pm - 6:00 am", color = Color.Red)
        }
    }
}
