/*
 * Shows one year's weeks as a scrollable list in which each run of consecutive weeks becomes one
 * expandable item. The weeks are grouped with consecutiveSpans, and each group is wrapped in
 * ListItemData along with a FlexHomeBookingContext built from the same home and availability
 * config. The items are drawn in a LazyColumn keyed by item id. Expansion state lives in a map
 * keyed by the same id, so it persists across recompositions.
 */
package com.calretix.ember.presentation.screens.flex.past_year_week_settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.common.consecutiveSpans
import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.presentation.components.BackNavigationIcon
import com.calretix.ember.presentation.components.EMTopBar
import com.calretix.ember.presentation.screens.flex.past_year_week_settings.components.ListItem
import com.calretix.ember.presentation.screens.flex.past_year_week_settings.components.ListItemData
import com.calretix.ember.presentation.ui.theme.EmberTheme


/**
 * The year is put into the title as is, with no formatting or localization.
 */
private fun String.Companion.screenTitle(year: Int) = "$year Weeks"

@Composable
fun PastYearWeekSettingsScreen(
    modifier: Modifier = Modifier,
    home: Home,
    availabilityConfig: BookingAvailabilityConf,
    year: Int,
    weeks: List<Week>,
    backOnClick: (() -> Unit)? = null
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            EMTopBar(
                title = String.screenTitle(year),
                navigationIcon = {
                    BackNavigationIcon {
                        // The back icon is always drawn, but when backOnClick is null, tapping it
                        // does nothing.
                        backOnClick?.invoke()
                    }
                }
            )
        }
    ) { paddingValues ->
        val expandedListItems = remember { mutableStateMapOf<String, Boolean>() }
        // One list item per run of consecutive weeks
        val listItems = remember(weeks, home, availabilityConfig) {
            // Keyed on its inputs, so later changes to weeks, home or availabilityConfig rebuild
            // the list.
            weeks
                .consecutiveSpans()
                .map { 
                    // The same span feeds both the displayed weeks and the booking context, so
                    // each context covers exactly the weeks its item shows.
                    ListItemData(
                        weeks = it, 
                        context = FlexHomeBookingContext(
                            home = home,
                            weeks = it,
                            availabilityConfig = availabilityConfig
                        )
                    )
                }
        }
        // Adds half of 32.dp (16.dp) to the top inset the Scaffold reports for the top bar, and
        // half of 48.dp (24.dp) to the bottom inset.
        val topPadding = paddingValues.calculateTopPadding()  + 32.dp / 2
        val bottomPadding = paddingValues.calculateBottomPadding() + 48.dp / 2

        LazyColumn(
            contentPadding = PaddingValues(
                start = 24.dp,
                top = topPadding,
                end = 24.dp,
                bottom = bottomPadding
            ),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Ids must be unique, because LazyColumn rejects duplicate keys. An id missing from
            // the map counts as collapsed, so the first tap stores true and each later tap flips
            // the stored value.
            items(
                items = listItems,
                key = { it.id }
            ) { item ->
                ListItem(
                    data = item,
                    expanded = expandedListItems[item.id] ?: false,
                    expandedOnClick = { expandedListItems[item.id] = !(expandedListItems[item.id] ?: false) },
                )
            }
        }
    }
}

/**
 * Shows only the themed frame, since no home, weeks or config are built here.
 */
@Preview
@Composable
fun PastYearWeekSettingsScreen_Preview() {
    EmberTheme {
        ComposableSingletonsPastYearWeekSettingsScreenKt.`lambda-1`()
    }
}
