package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** Col with label */
@Composable
fun DayButtonPreviewColWithLabel(
    text: String,
    style: TextStyle,
    content: @Composable ColumnScope.() -> Unit
) {
    // Content needs a ColumnScope receiver, so it only resolves inside Col's lambda.
    Col { Content(text = text, style = style, content = content) }
}
