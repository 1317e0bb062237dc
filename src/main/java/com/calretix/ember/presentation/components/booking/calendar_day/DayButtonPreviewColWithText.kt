package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.calretix.ember.presentation.ui.theme.typography

/** Col with label set to body1 */
@Composable
fun DayButtonPreviewColWithText(text: String, content: @Composable ColumnScope.() -> Unit) = DayButtonPreviewColWithLabel(text = text, style = typography.body1, content = content)
