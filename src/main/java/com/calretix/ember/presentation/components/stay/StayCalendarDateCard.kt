/*
 * Renders a stay's check-in and check-out dates as two calendar-style cards with a dash between
 * them. Each card formats one LocalDate into a weekday banner, a month-and-day line and a year
 * line. The row passes its colour overrides and inactive flag unchanged to both cards, so they
 * always share one look. Any colour left null falls back to a theme grey or primary colour.
 */
package com.calretix.ember.presentation.components.stay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calretix.ember.presentation.ui.theme.grey100
import com.calretix.ember.presentation.ui.theme.grey200
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.grey700
import com.calretix.ember.presentation.ui.theme.primary100
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.suisse
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * A non-null colour argument replaces its theme default. showInactive greys out only the weekday
 * banner, while the card background and date text keep their normal colours.
 */
@Composable
fun StayCalendarDateCard(
    modifier: Modifier = Modifier,
    date: LocalDate,
    dayBackgroundColor: Color? = null,
    dayTextColor: Color? = null,
    backgroundColor: Color? = null,
    textColor: Color? = null,
    showInactive: Boolean = false
) {

    Card(
        modifier = modifier,
        backgroundColor = backgroundColor ?: grey100,
        shape = RoundedCornerShape(8.dp)
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            // The if binds first, so an inactive card ignores dayBackgroundColor and dayTextColor
            // entirely. An active card uses them, or primary100 and primary500 when null. "EEEE"
            // gives the full weekday name in the default locale.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        if (showInactive) grey200 else dayBackgroundColor ?: primary100
                    )
                    .padding(vertical = 4.dp),
                text = date.format(DateTimeFormatter.ofPattern("EEEE")),
                style = TextStyle(
                    color = if (showInactive) grey500 else dayTextColor ?: primary500,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = suisse,
                    textAlign = TextAlign.Center
                )
            )
            Column(
                modifier = Modifier.padding(vertical = 10.dp, horizontal = 8.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // "MMMM d" gives the full month name and a day with no leading zero, so the fifth
                // shows as 5, not 05.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = date.format(DateTimeFormatter.ofPattern("MMMM d")),
                    style = TextStyle(
                        color = textColor ?: grey700,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = suisse,
                        textAlign = TextAlign.Center
                    )
                )
                // With textColor null, this line is lighter than the month-and-day line (grey500
                // against grey700). Setting textColor gives both lines the same colour.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = date.format(DateTimeFormatter.ofPattern("yyyy")),
                    style = TextStyle(
                        color = textColor ?: grey500,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = suisse,
                        textAlign = TextAlign.Center
                    )

                )
            }
        }
    }
}

/**
 * The same colour arguments and the inactive flag go to both cards. Nothing here checks that
 * checkOut falls after checkIn.
 */
@Composable
fun StayCalendarDateRangeRow(
    modifier: Modifier = Modifier,
    checkIn: LocalDate,
    checkOut: LocalDate,
    dayBackgroundColor: Color? = null,
    dayTextColor: Color? = null,
    backgroundColor: Color? = null,
    textColor: Color? = null,
    showDateCardsInactive: Boolean = false
) {
    // fillMaxWidth is added to the caller's modifier, so the row always spans its parent's width.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both cards use weight 1f, so they split the width left after the dash and the two 4.dp
        // gaps equally. This holds whatever their text length.
        StayCalendarDateCard(
            modifier = Modifier.weight(1f),
            date = checkIn,
            dayBackgroundColor = dayBackgroundColor,
            dayTextColor = dayTextColor,
            backgroundColor = backgroundColor,
            textColor = textColor,
            showInactive = showDateCardsInactive
        )
        // The dash uses the default text style and takes only its natural width.
        Text("-")
        StayCalendarDateCard(
            modifier = Modifier.weight(1f),
            date = checkOut,
            dayBackgroundColor = dayBackgroundColor,
            dayTextColor = dayTextColor,
            backgroundColor = backgroundColor,
            textColor = textColor,
            showInactive = showDateCardsInactive
        )
    }
}

/**
 * LocalDate.now() means the preview shows a different range each day. The range is always three
 * days long.
 */
@Preview(showBackground = true)
@Composable
fun StayCalendarDateRangeRow_Preview() {
    StayCalendarDateRangeRow(
        checkIn = LocalDate.now(),
        checkOut = LocalDate.now().plusDays(3),
    )
}
