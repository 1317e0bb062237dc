/*
 * Renders the setup-wizard card for choosing weeks by filling the shared ProgressCard with fixed
 * texts and an icon, then listing the given weeks in its body. Both the primary button and a tap
 * on the week list call setWeeksOnClick, while onClick is handed to ProgressCard. Weeks appear in
 * order of their start value, each shown against maxRank.
 */
package com.calretix.ember.presentation.screens.flex.setup_wizard.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable

import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.presentation.components.EMIcon
import com.calretix.ember.presentation.components.flex.FlexWeekSettingOverviewListItem
import com.calretix.ember.presentation.ui.theme.EmberTheme

/**
 * Private extensions on String.Companion let the fixed texts read as String.title below without
 * leaking into other files.
 */
private val String.Companion.title: String
    get() {
        return "Set Your Weeks"
    }

private val String.Companion.desc: String
    get() {
        return "Choose the weeks you want to stay at the home, rent, or both."
    }

/**
 * The button repeats the title text.
 */
private val String.Companion.primaryBtn: String
    get() {
        return "Set Your Weeks"
    }

/**
 * A progress card for choosing weeks in the setup wizard.
 */
@Composable
fun WeekSettingsProgressCard(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    expanded: Boolean = true,
    completed: Boolean = false,
    weeks: List<Week> = listOf(),
    maxRank: Int = 52,
    setWeeksOnClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    ProgressCard(
        modifier = modifier,
        enabled = enabled,
        expanded = expanded,
        completed = completed,
        icon = EMIcon.photoChangedFilter,
        title = String.title,
        previewDescription = String.desc,
        description = String.desc,
        primaryButton = String.primaryBtn,
        onClick = onClick,
        primaryButtonOnClick = setWeeksOnClick,
    ) {
        // A tap anywhere on the list runs the same action as the primary button; a null
        // setWeeksOnClick makes it do nothing.
        Column(
            modifier = Modifier.clickable {
                setWeeksOnClick?.let { it() }
            },
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // sortedBy builds a new list, so the caller's order is untouched; an empty list leaves
            // the column blank.
            for (week in weeks.sortedBy { it.start }) {
                FlexWeekSettingOverviewListItem(
                    week = week,
                    maxRanking = maxRank,
                )
            }
        }

    }
}

@Composable
fun WeekSettingsProgressCard_Preview() {
    EmberTheme {
        // Relies on defaults, so the expanded card shows no weeks and no actions.
        WeekSettingsProgressCard(
            expanded = true
        )
    }
}
