/*
 * Shows a tappable row with two stats, booked stays and available stays, each drawn as an icon, a
 * number and a label, with a thin vertical divider between them. Both stats go through a private
 * wrapper that fixes their colors before delegating to IconStatBox. Each label is built by passing
 * a template string and its matching count to the pluralize extension. The callback is optional
 * for the whole row.
 */
package com.calretix.ember.presentation.modals.home_details.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.R
import com.calretix.ember.extensions.string.pluralize
import com.calretix.ember.presentation.components.IconStatBox
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey300
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.primary500

/**
 * Templates holding a %{s} placeholder; each is passed to pluralize together with the count it
 * labels.
 */
private const val BOOKED_STAYS_TITLE = "Booked Stay%{s}"
private const val AVAILABLE_STAYS_TITLE = "Available Stay%{s}"
/**
 * Content descriptions that accessibility services read for the two icons.
 */
private const val CALENDAR_ICON_ACC = "Calendar icon"
private const val BED_ICON_ACC = "Bed icon"


/**
 * Fixes the stat and label colors so both boxes in the row look alike; every other argument passes
 * straight through to IconStatBox.
 */
@Composable
private fun StaysDetailsStatBox(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    iconDesc: String,
    stat: Int,
    label: String,
) =
    IconStatBox(
        modifier = modifier,
        icon = icon,
        iconDesc = iconDesc,
        stat = stat,
        label = label,
        statColor = primary500,
        labelColor = grey500,
    )

@Composable
fun StaysDetailsSectionRow(
    modifier: Modifier = Modifier,
    bookedStaysCount: Int,
    availableStaysCount: Int,
    onClick: (() -> Unit)? = null,
) {
    // Because clickable comes after padding, the tap area is only the region inside the 24dp/12dp
    // padding; when onClick is null, taps are still accepted but do nothing.
    Row(
        modifier = modifier
            .background(color = MaterialTheme.colors.background)
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 12.dp)
            .clickable(
                onClick = { onClick?.invoke() }
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Both boxes take weight 1f, so they split evenly the width left after the 1dp divider and
        // the two 12dp gaps.
        StaysDetailsStatBox(
            icon = R.drawable.ic_calendar,
            iconDesc = CALENDAR_ICON_ACC,
            modifier = Modifier.weight(1f),
            stat = bookedStaysCount,
            label = BOOKED_STAYS_TITLE.pluralize(count = bookedStaysCount)
        )

        Divider(
            modifier = Modifier
                .height(40.dp)
                .width(1.dp),
            color = grey300
        )

        StaysDetailsStatBox(
            icon = R.drawable.ic_bed_outline,
            iconDesc = BED_ICON_ACC,
            modifier = Modifier.weight(1f),
            stat = availableStaysCount,
            label = AVAILABLE_STAYS_TITLE.pluralize(count = availableStaysCount)
        )
    }
}

@Preview
@Composable
fun StaysDetailsSectionRow_Preview() {
    // Wraps the preview in the app theme so theme colors resolve, using sample counts of 2 and 4.
    EmberTheme {
        StaysDetailsSectionRow(
            bookedStaysCount = 2,
            availableStaysCount = 4
        )
    }
}
