/*
 * Wraps content in MaterialTheme, picking a dark or light palette and adding this package's
 * Typography and Shapes.
 */
package com.calretix.ember.presentation.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils

/**
 * ColorUtils.blendARGB blends coral 20% toward black, so each channel of primaryVariant is 0.8 of
 * coral plus 0.2 of black. The light palette repeats the same value.
 */
private val DarkColorPalette = darkColors(
    primary = coral,
    primaryVariant = Color(
        ColorUtils.blendARGB(
            coral.toArgb(),
            black.toArgb(),
            0.2f
        )
    ),
    secondary = purple,
    error = red,
    onPrimary = white,
    onBackground = white
)

/**
 * Among the arguments set here, this palette differs from the dark one only in onBackground, which
 * is black instead of white.
 */
private val LightColorPalette = lightColors(
    primary = coral,
    primaryVariant = Color(
        ColorUtils.blendARGB(
            coral.toArgb(),
            black.toArgb(),
            0.2f
        )
    ),
    secondary = purple,
    error = red,
    onPrimary = white,
    onBackground = black
)

/**
 * darkTheme defaults to the system setting, read during composition, so callers can pass a value
 * to force either palette.
 */
@Composable
fun EmberTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colors = if (darkTheme) {
        DarkColorPalette
    } else {
        LightColorPalette
    }

    MaterialTheme(
        colors = colors,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}
