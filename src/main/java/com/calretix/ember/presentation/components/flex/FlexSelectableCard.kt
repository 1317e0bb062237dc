/*
 * Draws caller content in a flat Material card whose selection and tapping are both driven from
 * outside. The selected flag only picks the border and onClick is only forwarded, so a tap never
 * changes selected; the caller must pass the new value back.
 */
package com.calretix.ember.presentation.components.flex

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.white

/**
 * A flat card that shows a 2dp primary500 border while selected, and the given border otherwise.
 * With a null onClick the card is not tappable.
 */
@Composable
fun FlexSelectableCard(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: (() -> Unit)? = null,
    shape: Shape = RoundedCornerShape(8.dp),
    border: BorderStroke? = null,
    containerColor: Color = white,
    content: @Composable BoxScope.() -> Unit
) {
    // The modifier is clipped to shape before clickable, so the press ripple stays inside the
    // rounded corners. While selected is true, the given border is ignored.
    Card(
        modifier = if (onClick != null) modifier.clip(shape).clickable(onClick = onClick) else modifier,
        shape = shape,
        backgroundColor = containerColor,
        border = if (selected) BorderStroke(2.dp, primary500) else border,
        elevation = 0.dp
    ) {
        // A Box lets content use BoxScope alignment inside the card.
        Box(content = content)
    }
}
