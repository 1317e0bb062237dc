package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** Row without spacing between its items */
@Composable
fun DayButtonPreviewRow(content: @Composable RowScope.() -> Unit) = RowWithOpts(spacing = 0.dp, content = content)
