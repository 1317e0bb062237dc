/*
 * Offers the labelled row with the theme's body1 label style and no gap between items.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.calretix.ember.presentation.ui.theme.typography

import androidx.compose.ui.unit.dp

/**
 * Fixes horizontalSpacing at 0 dp, so items touch.
 */
@Composable
fun DayButtonPreviewRowWithText(text: String, content: @Composable RowScope.() -> Unit) = DayButtonPreviewRowWithLabel(text = text, style = typography.body1, horizontalSpacing = 0.dp, content = content)
