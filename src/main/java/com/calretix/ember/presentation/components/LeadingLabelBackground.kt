/*
 * Draws a caller's content with an optional text label laid over it, aligned to its start edge,
 * turned -90 degrees and pushed out beside it. DependentLayout hands the overlay lambda the
 * content's size as its receiver, which sizes the label. A null text passes no overlay, so only
 * the content shows.
 */
package com.calretix.ember.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.common.collect.Comparators
import com.calretix.ember.presentation.ui.theme.Black
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.Typography
import com.calretix.ember.presentation.ui.theme.White

@Composable
fun LeadingLabelBackground(
    modifier: Modifier = Modifier,
    text: String?,
    textColor: Color = White,
    labelColor: Color = Black,
    labelShape: Shape = RoundedCornerShape(topStart = 2.dp, topEnd = 2.dp),
    content: @Composable () -> Unit
) {

    DependentLayout(
        modifier = modifier,
        alignment = Alignment.CenterStart,
        overlay = if (text != null) leading@{ ->
            val contentSize = this

            val localDensity = LocalDensity.current
            // Converts the 4dp label padding to whole pixels at the current density, e.g. 8px at
            // density 2.
            val leadingPaddingPx = localDensity.run { Dp.labelPadding.roundToPx() }
            // Keyed on the pixel padding, so the layout modifier is rebuilt only when density
            // changes that value.
            val leadingLayoutModifier = remember(leadingPaddingPx) {
                Modifier.layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)

                    // Shift the label left by its baseline plus padding so it sits beside the content once rotated
                    layout(width = placeable.width, height = placeable.height) {
                        // Placed left of its own origin by its last baseline plus the padding,
                        // e.g. baseline 30px plus 8px gives x = -38.
                        placeable.placeRelative(
                            x = -(placeable[LastBaseline] + leadingPaddingPx),
                            y = 0
                        )
                    }
                }
            }

            // Before rotation the width spans the content's height, so once turned it runs along
            // that edge. Its thickness is the smaller of the content's width and height, so a
            // 200dp by 40dp content gives a 40dp by 40dp label.
            Text(
                text = text,
                modifier = Modifier
                    .width(contentSize.height)
                    .height(Comparators.min(contentSize.width, contentSize.height))
                    .then(leadingLayoutModifier)
                    .rotate(-90F)
                    .background(labelColor, labelShape),
                textAlign = TextAlign.Center,
                fontSize = 9.sp,
                lineHeight = 9.sp,
                style = Typography.body2,
                color = textColor
            )

        } else null,
        content = content,
    )
}

@Composable
fun LeadingLabelContainer_Preview() {
    EmberTheme {
        // With text null this preview shows only the padded "Test" content and no label.
        LeadingLabelBackground(
            text = null,
            textColor = White,
            labelColor = Black
        ) {
            Text(
                text = "Test",
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(12.dp),
                style = Typography.body1,
            )
        }
    }
}

/**
 * Gap between the label and the content, read as Dp.labelPadding.
 */
private val Dp.Companion.labelPadding: Dp
    get() = 4.dp
