/*
 * Builds rows whose items sit a fixed gap apart and are centered vertically; DayButtonPreviewRow
 * is the zero-gap case of RowWithOpts.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Row without spacing between its items */
@Composable
fun DayButtonPreviewRow(content: @Composable RowScope.() -> Unit) = RowWithOpts(spacing = 0.dp, content = content)

/**
 * A row whose items sit spacing apart, centered vertically.
 */
@Composable
internal fun RowWithOpts(spacing: Dp, content: @Composable RowScope.() -> Unit) {
    // spacedBy puts the gap only between items: three items at 3 dp gain 6 dp in all.
    Row(
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}
