package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Column content of [DayButtonPreviewRowWithLabel]: a row with the given spacing.
 */
@Composable
internal fun ColumnScope.Content(horizontalSpacing: Dp, content: @Composable RowScope.() -> Unit) = RowWithOpts(spacing = horizontalSpacing, content = content)
