/*
 * Builds the app's standard button on top of the Material Button, in three layers. The String
 * overload wraps its text in a Text with the given style and passes it to the slot overload. The
 * slot overload centres that content in a full-width Row and hands it to EMBasicButton, which
 * draws the Material Button. While `loading` is true, EMBasicButton ignores clicks, makes the
 * content transparent and shows LoadingDots centred over it, so the button keeps its size.
 */
package com.calretix.ember.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Button
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.presentation.ui.theme.EmberTheme

/**
 * Passing `textStyle` explicitly to Text replaces the LocalTextStyle that EMBasicButton provides.
 * Horizontal centring therefore comes from the Row's Arrangement.Center, not from that style's
 * TextAlign.Center.
 */
@Composable
fun EMButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String = "",
    textStyle: androidx.compose.ui.text.TextStyle = MaterialTheme.typography.body2,
    loading: Boolean = false,
    shape: Shape = RoundedCornerShape(10.dp),
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        disabledBackgroundColor = MaterialTheme.colors.primary.copy(alpha = 0.20f),
        disabledContentColor = Color.White,
    ),
    elevation: ButtonElevation? = ButtonDefaults.elevation()
) {
    // The text is handed on as a Text composable, so every styling choice made here reaches the
    // same layout as the slot overload.
    EMButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        text = { Text(text = text, style = textStyle) },
        loading = loading,
        shape = shape,
        border = border,
        colors = colors,
        elevation = elevation
    )
}

/**
 * Accepts content with a RowScope receiver, so callers can use weight or align inside the Row
 * built below.
 */
@Composable
fun EMButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: @Composable RowScope.() -> Unit,
    loading: Boolean = false,
    shape: Shape = RoundedCornerShape(10.dp),
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        disabledBackgroundColor = MaterialTheme.colors.primary.copy(alpha = 0.20f),
        disabledContentColor = Color.White,
    ),
    elevation: ButtonElevation? = ButtonDefaults.elevation()
) {
    // fillMaxWidth makes the Row as wide as the button, so Arrangement.Center centres the content
    // across the button's whole width.
    EMBasicButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        text = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                text()
            }
        },
        loading = loading,
        shape = shape,
        border = border,
        colors = colors,
        elevation = elevation
    )
}

/**
 * Holds all the loading behaviour; both EMButton overloads end here.
 */
@Composable
fun EMBasicButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: @Composable () -> Unit,
    loading: Boolean = false,
    shape: Shape = RoundedCornerShape(10.dp),
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        disabledBackgroundColor = MaterialTheme.colors.primary.copy(alpha = 0.20f),
        disabledContentColor = Color.White,
    ),
    elevation: ButtonElevation? = ButtonDefaults.elevation()
) {
    // `enabled` alone sets the Material enabled state. Loading does not disable the button, so its
    // colours do not switch to the disabled ones while the dots show.
    Button(
        enabled = enabled,
        onClick = {
            if (!loading) {
                // This runs only when not loading, so taps during loading are dropped rather than
                // queued.
                onClick()
            }
        },
        modifier = modifier,
        elevation = elevation,
        shape = shape,
        border = border,
        colors = colors,
    ) {
        // The outer Box stacks the dots on top of the content. The content still takes up space,
        // so the button's height and width do not change when `loading` toggles.
        Box {
            // The text stays laid out but invisible while loading
            Box(
                modifier = Modifier
                    .alpha(if (loading) 0f else 1f)
                    .padding(horizontal = 0.dp, vertical = 8.dp),
            ) {
                // Sets the default style for content that does not pass its own style, such as
                // Text calls in the slot overload.
                CompositionLocalProvider(
                    LocalTextStyle provides MaterialTheme.typography.body2
                        .copy(textAlign = TextAlign.Center),
                ) {
                    text()
                }
            }
            if (loading) {
                // Draws the dots in the button's current content colour, so they match the text
                // they replace. For example, a disabled button with the default colours gets white
                // dots.
                LoadingDots(
                    modifier = Modifier
                        .height(12.dp)
                        .align(Alignment.Center),
                    color = colors.contentColor(enabled).value,
                )
            }
        }
    }
}

@Preview
@Composable
private fun EMButton_Preview() {
    // Starts in the loading state, so the preview opens showing the dots.
    var loading by remember { mutableStateOf(true) }
    EmberTheme {
        // Each tap flips `loading`; the handler still runs on this first tap, because the preview
        // only sees loading as true once recomposed.
        EMButton(
            onClick = { loading = !loading },
            text = "Toggle loading",
            loading = loading
        )
    }
}
