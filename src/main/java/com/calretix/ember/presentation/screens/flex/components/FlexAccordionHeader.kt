/*
 * Draws a full-width, flat, rectangular button that serves as the header of a collapsible section,
 * with bold label text followed by a small chevron image. The chevron's rotation and its
 * accessibility description both follow the caller's expanded flag. The header keeps no state:
 * clicks go straight to expandedOnClick, so the caller must flip expanded for the chevron to turn.
 * A preview shows the collapsed state inside the app theme.
 */
package com.calretix.ember.presentation.screens.flex.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.R
import com.calretix.ember.presentation.ui.theme.Black
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.Grey300
import com.calretix.ember.presentation.ui.theme.typography

/**
 * Extension on String.Companion, so it is called as String.accordionHeaderIconDesc; for example,
 * true yields "Category accordion header expanded icon".
 */
private fun String.Companion.accordionHeaderIconDesc(expanded: Boolean): String =
    "Category accordion header ${when (expanded) {
        true -> "expanded"
        false -> "collapsed"
    }} icon"

@Composable
fun FlexAccordionHeader(
    modifier: Modifier = Modifier,
    text: String,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = Grey300,
        contentColor = Black
    ),
    expanded: Boolean,
    expandedOnClick: () -> Unit,
) {
    // A null elevation gives the button no shadow, so it sits flat against neighbouring content.
    Button(
        onClick = expandedOnClick,
        modifier = modifier.fillMaxWidth(),
        elevation = null,
        shape = RectangleShape,
        colors = colors,
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp)
    ) {
        // On first composition this starts at the target with no animation, and it animates only
        // when expanded changes later.
        val headerIconRotation by animateFloatAsState(
            targetValue = when(expanded) {
                true -> 0f
                // At 180 degrees the drawable is shown upside down, so collapsed and expanded
                // states point opposite ways.
                false -> 180f
            },
            label = "header icon rotation degrees"
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = text,
                fontWeight = FontWeight.Bold,
                style = typography.body2
            )
            // The tint reads LocalContentColor, which Button provides from the colors' content
            // colour, so the icon matches the text (Black by default).
            Image(
                painter = painterResource(R.drawable.ic_chevron_up),
                contentDescription = String.accordionHeaderIconDesc(expanded),
                modifier = Modifier
                    .size(12.dp)
                    .rotate(headerIconRotation),
                colorFilter = ColorFilter.tint(color = LocalContentColor.current)
            )
        }
    }
}

@Preview(showSystemUi = true, device = "spec:width = 411dp, height = 891dp")
@Composable
fun FlexAccordionHeader_Preview() {
    EmberTheme {
        FlexAccordionHeader(
            text = "Category",
            expanded = false,
            expandedOnClick = {}
        )
    }
}
