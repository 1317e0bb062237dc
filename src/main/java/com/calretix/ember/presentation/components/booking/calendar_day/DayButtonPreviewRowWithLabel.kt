/*
 * Puts a labelled column around a row of caller items spaced horizontalSpacing apart.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

@Composable
fun DayButtonPreviewRowWithLabel(
    text: String,
    style: TextStyle,
    horizontalSpacing: Dp,
    content: @Composable RowScope.() -> Unit
) {
    // The horizontalSpacing argument selects the Content overload that wraps content in
    // RowWithOpts.
    DayButtonPreviewColWithLabel(text = text, style = style) { Content(horizontalSpacing = horizontalSpacing, content = content) }
}
