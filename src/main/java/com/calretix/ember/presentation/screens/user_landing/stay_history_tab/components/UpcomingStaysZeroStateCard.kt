/*
 * Renders a zero-state card telling the user no upcoming stays are booked. It shows a calendar
 * icon in a tinted circle, a centered title and body message, and a button to book a stay. The
 * caller supplies only a modifier and an optional click callback. Two previews render it inside
 * EmberTheme in light and night UI modes.
 */
package com.calretix.ember.presentation.screens.user_landing.stay_history_tab.components

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calretix.ember.R
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.Grey500
import com.calretix.ember.presentation.ui.theme.Grey700
import com.calretix.ember.presentation.ui.theme.Primary100
import com.calretix.ember.presentation.ui.theme.Primary500
import com.calretix.ember.presentation.ui.theme.Suisse
import com.calretix.ember.presentation.ui.theme.Typography

/**
 * User-facing copy is fixed English literals, so changing wording or localizing means editing
 * these values.
 */
private const val btnLabel = "Book a stay"
private const val titleLabel = "No upcoming stays booked!"
private const val bodyLabel = "Get started by booking your next rejuvenating stay."
private const val calendarIconDesc = "Calendar icon"

/**
 * bookAStayOnClick defaults to null; the button is still shown and clickable, but a click does
 * nothing when no callback is passed.
 */
@Composable
fun UpcomingStaysZeroStateCard(
    modifier: Modifier = Modifier,
    bookAStayOnClick: (() -> Unit)? = null
) {
    // The caller's modifier is extended with fillMaxWidth, so the card spans the available width
    // whatever modifier is given.
    Card(
        modifier = modifier.fillMaxWidth(),
        elevation = 8.dp,
        shape = RoundedCornerShape(8.dp)
    ) {
        // Top padding of 24dp against 12dp elsewhere leaves extra room above the icon; the 8dp
        // spacing separates the icon, text block and button.
        Column (
            modifier = Modifier.padding(
                start = 12.dp,
                top = 24.dp,
                end = 12.dp,
                bottom = 12.dp
            ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // clip comes before background so the Primary100 fill is drawn as a circle; reversing
            // them would paint a square.
            Box(
                modifier = Modifier
                    .size(94.dp)
                    .clip(CircleShape)
                    .background(Primary100),
                contentAlignment = Alignment.Center
            ) {
                // A 48dp icon centered in the 94dp circle leaves (94 - 48) / 2 = 23dp of tint on
                // each side.
                Icon(
                    modifier = Modifier.size(48.dp),
                    painter = painterResource(id = R.drawable.ic_calendar),
                    contentDescription = calendarIconDesc,
                    tint = Primary500
                )
            }
            // The text block adds its own 8dp padding and 8dp gap between title and body.
            Column (
                modifier = Modifier.padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = titleLabel,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = Suisse,
                    color = Grey700
                )
                Text(
                    text = bodyLabel,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Normal,
                    fontFamily = Suisse,
                    color = Grey500
                )
            }
            // Wrapping the safe call in a lambda gives EMButton a non-null onClick even when
            // bookAStayOnClick is null.
            EMButton(
                onClick = { bookAStayOnClick?.invoke() },
                text = btnLabel,
                textStyle = Typography.body2
            )
        }
    }
}

@Preview(
    name = "UpcomingStaysZeroStateCard",
    showBackground = true
)
@Preview(
    name = "UpcomingStaysZeroStateCard (Dark Mode)",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun UpcomingStaysZeroStateCard_Preview() {
    EmberTheme {
        // No callback is passed, so the preview button is inert.
        UpcomingStaysZeroStateCard()
    }
}
