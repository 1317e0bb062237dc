/*
 * Draws a grey, left-aligned text column with a title and, only when a description is given, a
 * smaller 13sp line beneath it.
 */
package com.calretix.ember.presentation.modals.booking.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.Grey500
import com.calretix.ember.presentation.ui.theme.typography

@Composable
fun CleaningOptionRow(
    modifier: Modifier = Modifier,
    title: String,
    description: String? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = typography.body2.copy(color = Grey500),
        )
        // A null description adds no second Text, so the row is just the title.
        description?.let {
            Text(
                text = it,
                color = Grey500,
                style = typography.subtitle1.copy(fontSize = 13.sp)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun CleaningOptionRow_Preview() {
    EmberTheme {
    }
}
