/*
 * Draws a fixed-width rounded chip that labels a flex-week Setting, picking a label and a two-stop
 * horizontal gradient for each value. The preview shows one chip inside the app theme.
 */
package com.calretix.ember.presentation.components.flex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.flexWeekMixBackground1
import com.calretix.ember.presentation.ui.theme.flexWeekMixBackground2
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

/**
 * Private extensions on String.Companion, read as String.rentLabel and so on, visible only in this
 * file.
 */
private val String.Companion.rentLabel
        get() = "Rent"
private val String.Companion.stayLabel
        get() = "Stay"
private val String.Companion.mixLabel
        get() = "Mix"

@Composable
fun FlexWeekSettingChip(
    modifier: Modifier = Modifier,
    setting: Setting,
) {

    // Both stops are the same colour for STAY and RENT, giving a flat fill. MIX fades from the
    // first colour on the left to the second on the right.
    val brush = when (setting) {
        Setting.STAY ->
            listOf(flexWeekMixBackground1, flexWeekMixBackground1)
        Setting.RENT ->
            listOf(flexWeekMixBackground2, flexWeekMixBackground2)
        Setting.MIX ->
            listOf(flexWeekMixBackground1, flexWeekMixBackground2)
    }


    // Used as an expression, so the compiler requires a branch for every Setting value.
    val text = when (setting) {
        Setting.STAY ->
            String.stayLabel
        Setting.RENT ->
            String.rentLabel
        Setting.MIX ->
            String.mixLabel
    }

    // The caller's modifier comes before the width and background, so anything it sets applies
    // outside the coloured shape.
    Box(
        modifier = modifier
            .width(80.dp)
            .background(
                brush = Brush.horizontalGradient(brush),
                shape = RoundedCornerShape(4.dp)
            ),
        contentAlignment = Alignment.Center,
    ) {
        // fontSize and fontWeight passed here take precedence over the values in body1.
        Text(
            text = text,
            color = white,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            style = typography.body1
        )
    }

}

@Preview()
@Composable
fun FlexWeekSettingChip_Preview (
) {
    // Wrapped in EmberTheme so the typography and colours resolve the way they do in the app.
    EmberTheme {
        FlexWeekSettingChip(
            setting = Setting.STAY
        )
    }
}
