/*
 * Shows one date as a small flat card 64dp wide: a top label made from the date with the "EEEE"
 * pattern in the primary color, and below it a grey band with the "MMM d" text. The preview wraps
 * the card in EmberTheme so the theme's colors and typography apply.
 */
package com.calretix.ember.presentation.components.flex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calretix.ember.extensions.time.format
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey100
import com.calretix.ember.presentation.ui.theme.grey700
import com.calretix.ember.presentation.ui.theme.primary100
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography
import java.time.LocalDate

/**
 * Preview for the IDE only; it uses LocalDate.now(), so what it renders changes from day to day.
 */
@Composable
@Preview
fun FlexDateCard_Preview() {
    EmberTheme {
        FlexDateCard(date = LocalDate.now())
    }
}

@Composable
fun FlexDateCard(modifier: Modifier = Modifier, date: LocalDate) {
    // The caller's modifier comes before width(64.dp) in the chain, and elevation 0 leaves the
    // primary100 fill as the only edge of the card.
    Card(
        modifier = modifier.width(64.dp),
        backgroundColor = primary100,
        elevation = 0.dp,
        shape = RoundedCornerShape(4.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 10sp size and line height keep the top label small inside the 64dp width; no
            // maxLines is set, so longer text wraps instead of being cut off.
            Text(
                date.format("EEEE"),
                color = primary500,
                style = typography.body1,
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                lineHeight = 10.sp,
            )
            // fillMaxWidth comes before background, so the grey band spans the whole card width
            // and not just the width of the text.
            Text(
                date.format("MMM d"),
                modifier = Modifier.fillMaxWidth().background(grey100),
                color = grey700,
                style = typography.body1,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                lineHeight = 15.sp,
            )
        }
    }
}
