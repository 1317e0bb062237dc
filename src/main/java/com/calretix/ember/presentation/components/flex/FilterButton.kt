/*
 * Draws a clickable rounded chip whose colours and elevation follow the active flag. Taps go
 * straight to onClick, and the caller holds and toggles the active state.
 */
package com.calretix.ember.presentation.components.flex

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.calretix.ember.presentation.ui.theme.Grey500
import com.calretix.ember.presentation.ui.theme.Primary500
import com.calretix.ember.presentation.ui.theme.Typography
import com.calretix.ember.presentation.ui.theme.White

@Composable
fun FilterButton(
    modifier: Modifier = Modifier,
    text: String,
    active: Boolean,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(32.dp)
    // An active chip gets the primary fill, white text and a raised 8.dp elevation. An inactive
    // chip is white with grey text at 1.dp, so the text contrasts with the fill either way.
    val backgroundColor = if (active) Primary500 else White
    val elevation = if (active) 8.dp else 1.dp
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        backgroundColor = backgroundColor,
        elevation = elevation
    ) {
        // The padding sits inside the card, so the coloured, clickable area extends 24.dp on each
        // side and 8.dp above and below the label.
        Text(
            modifier = Modifier.padding(
                horizontal = 24.dp,
                vertical = 8.dp
            ),
            color = if (active) White else Grey500,
            fontWeight = FontWeight.Medium,
            style = Typography.body1,
            text = text)
    }
}
