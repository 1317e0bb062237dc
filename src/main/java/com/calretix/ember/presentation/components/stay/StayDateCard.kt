/*
 * Renders a rounded grey card for a stay's check-in or check-out moment. It shows three centred
 * lines: a label picked from StayDateType, a large weekday and date line, and a smaller line with
 * the year, time and zone. Each line copies one shared base style.
 */
package com.calretix.ember.presentation.components.stay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calretix.ember.extensions.ordinalSuffix
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey100
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.grey700
import com.calretix.ember.presentation.ui.theme.suisse

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Size and placement come only from the caller's modifier, which is applied to the Card, while the
 * inner padding is fixed at 8dp.
 */
@Composable
fun StayDateCard(
    modifier: Modifier = Modifier,
    stayDateType: StayDateType,
    date: ZonedDateTime
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        backgroundColor = grey100,
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each Text copies this style and overrides only size, weight or colour, so the font
            // family, centring and grey500 carry through unless replaced.
            val defaultTextStyle = TextStyle(
                color = grey500,
                fontWeight = FontWeight.Normal,
                fontFamily = suisse,
                textAlign = TextAlign.Center,
            )
            Text(
                text = when(stayDateType) {
                    StayDateType.CHECK_IN -> "Check-in"
                    StayDateType.CHECK_OUT -> "Check-out"
                },
                style = defaultTextStyle.copy(
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
            )
            // On a Tuesday the 3rd of March, the pattern gives "Tue, Mar 3", and the ordinalSuffix
            // result follows with no space. Day and month names follow the default locale.
            Text(
                text = date.format(DateTimeFormatter.ofPattern("E, MMM d"))
                        + date.dayOfMonth.ordinalSuffix,
                style = defaultTextStyle.copy(
                    color = grey700,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold
                )
            )
            // The text is built in pieces so the am/pm marker can be lowercased. At 9:05 PM it
            // reads "<year>, 9:05pm", then a space and the short zone name, and %02d pads the
            // minute to two digits.
            Text(
                text = date.format(DateTimeFormatter.ofPattern("yyyy, h:"))
                        + String.format("%02d", date.minute)
                        + date.format(DateTimeFormatter.ofPattern("a")).lowercase()
                        + date.format(DateTimeFormatter.ofPattern(" zz")),
                style = defaultTextStyle.copy(
                    fontSize = 12.sp,
                )
            )
        }
    }
}

@Preview
@Composable
fun StayDateCard_Preview() {
    EmberTheme {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
        }
    }
}
