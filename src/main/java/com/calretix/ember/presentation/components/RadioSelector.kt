/*
 * Draws a radio-style choice: RadioSelectorRow lays out caller content followed by a
 * RadioSelectorIndicator that mirrors the value flag. The row handles clicks, while the indicator
 * only draws and holds no state, so the caller must update value from onClick for the mark to
 * change.
 */
package com.calretix.ember.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.calretix.ember.presentation.ui.theme.Grey500
import com.calretix.ember.presentation.ui.theme.Primary500

@Composable
fun RadioSelectorIndicator(modifier: Modifier = Modifier, value: Boolean) {
    // The selected ring thickens from 2dp to 3dp and turns Primary500.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .size(24.dp)
            .border(
                width = if (value) 3.dp else 2.dp,
                color = if (value) Primary500 else Grey500,
                shape = CircleShape,
            ),
    ) {
        // The 11dp dot centred in the 24dp ring leaves (24 − 11) / 2 = 6.5dp per side, so 3.5dp of
        // gap inside a 3dp border.
        if (value) {
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .clip(CircleShape)
                    .background(Primary500)
                    .size(11.dp),
            )
        }
    }
}

@Composable
fun RadioSelectorRow(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    value: Boolean,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // Clipping before clickable keeps the press ripple inside the 8dp rounded corners; when
    // enabled is false, clicks are ignored but value still shows.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(enabled = enabled, onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
        // Placed after content, the indicator sits last in the row; content can use RowScope
        // weight to push it to the end.
        RadioSelectorIndicator(value = value)
    }
}
