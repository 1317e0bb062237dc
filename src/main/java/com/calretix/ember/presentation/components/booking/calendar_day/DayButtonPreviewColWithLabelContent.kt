/*
 * Emits a styled label followed by the caller's content within an enclosing column.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

@Composable
internal fun ColumnScope.Content(text: String, style: TextStyle, content: @Composable ColumnScope.() -> Unit) {
    // Emitted first, so it sits above content.
    Text(text = text, style = style)
    content()
}
