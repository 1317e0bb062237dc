/*
 * Stacks a text label over caller content in a column spaced 4 dp apart and aligned to the start;
 * Col supplies the layout and Content fills it.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** Col with label */
@Composable
fun DayButtonPreviewColWithLabel(
    text: String,
    style: TextStyle,
    content: @Composable ColumnScope.() -> Unit
) {
    // Named text and style arguments pick the Content overload that draws the label before
    // content.
    Col { Content(text = text, style = style, content = content) }
}

/**
 * The preview's plain column: children 4 dp apart, aligned to the start.
 */
@Composable
internal fun Col(content: @Composable ColumnScope.() -> Unit) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
        content = content
    )
}
