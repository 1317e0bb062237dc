/*
 * Draws a rounded, raised card with a grey heading above content that the caller supplies, plus a
 * design-time preview. The caller's modifier sizes and places only the card. The inner column pads
 * everything by 16dp and leaves 16dp between the heading and the content.
 */
package com.calretix.ember.presentation.screens.rental.dashboard.screen.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.typography

@Composable
fun DashboardCard(
    modifier: Modifier = Modifier,
    title: String,
    content: @Composable () -> Unit,
) {

    // Only the card takes the caller's modifier; the inner elements start from a plain Modifier,
    // so the caller's sizing never changes their padding.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        elevation = 3.dp
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {

            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = grey500,
                style = typography.h5
            )

            // An empty lambda leaves just the heading, as in the preview below.
            content()
        }
    }
}

@Preview(
    name = "At rest"
)
@Composable
private fun DashboardCard_preview() {

    Box(
        modifier = Modifier.padding(24.dp)
    ) {
        DashboardCard(
            title = "Dashboard Card",
            content = {}
        )
    }
}
