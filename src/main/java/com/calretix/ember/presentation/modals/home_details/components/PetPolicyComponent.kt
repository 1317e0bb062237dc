/*
 * Renders a pet policy section: a heading followed by one bullet row per string in details,
 * stacked top to bottom and left-aligned. Rows keep the list's order, and an empty list shows only
 * the heading.
 */
package com.calretix.ember.presentation.modals.home_details.components

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.grey700

private const val TITLE = "Pet policy"

@Composable
fun PetPolicyComponent(
    modifier: Modifier = Modifier,
    details: List<String>
) {
    // The caller's modifier comes first in the chain, so any padding or size it adds sits outside
    // the background and the 24dp by 8dp inner padding.
    Column(
        modifier = modifier
            .background(MaterialTheme.colors.background)
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = TITLE, color = grey700, style = MaterialTheme.typography.body2)
        details.forEach {
            // Top alignment keeps the bullet beside the first line when a long detail wraps, with
            // 8dp between them.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                Text(text = "\u2022", color = grey500, style = MaterialTheme.typography.body1)
                Text(text = it, color = grey500, style = MaterialTheme.typography.body1)
            }
        }
    }
}

/**
 * The same body is previewed twice, once with the night UI mode flag set.
 */
@Preview("Light mode")
@Preview("Dark mode", uiMode = UI_MODE_NIGHT_YES)
@Composable
fun PetPolicyComponent_Preview() {
    EmberTheme {

    }
}
