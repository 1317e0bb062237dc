/*
 * Draws a full-width white strip of three equal-width icon-and-label buttons, separated by thin
 * grey vertical dividers. Each button calls its own optional callback. The public row builds each
 * button through a private helper that sets the flat transparent style, the padding and the
 * icon/label layout. The labels come from private extension properties on String.Companion, and a
 * preview shows the row inside the app theme.
 */
package com.calretix.ember.presentation.modals.home_details.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.presentation.components.EMIcon
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey300
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

/**
 * All three callbacks default to null, so the row can be drawn with no actions wired, as the
 * preview does.
 */
@Composable
fun FlexDetailsSectionRow(
    modifier: Modifier = Modifier,
    weeksOnClick: (() -> Unit)? = null,
    staysOnClick: (() -> Unit)? = null,
    rentalsOnClick: (() -> Unit)? = null,
) = Row(
    modifier = modifier
        .fillMaxWidth()
        .background(white),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.SpaceBetween,
) {
    // weight(1f) on every button splits the width left after the two 1dp dividers evenly, so a
    // 302dp row gives each button 100dp.
    FlexDetailButton(
        modifier = Modifier.weight(1f),
        icon = EMIcon.calendar,
        label = String.myWeeksDetailBtn,
        onClick = weeksOnClick,
    )

    // Vertical divider
    Box(
        modifier = Modifier
            .width(1.dp)
            .height(40.dp)
            .background(grey300)
    )
    FlexDetailButton(
        modifier = Modifier.weight(1f),
        icon = EMIcon.hotelDoubleBed,
        label = String.personalStaysDetailBtn,
        onClick = staysOnClick,
    )

    // Vertical divider
    Box(
        modifier = Modifier
            .width(1.dp)
            .height(40.dp)
            .background(grey300)
    )
    FlexDetailButton(
        modifier = Modifier.weight(1f),
        icon = EMIcon.houseWithDollar,
        label = String.rentalsDetailBtn,
        onClick = rentalsOnClick,
    )
}

/**
 * The Button stays enabled even when onClick is null; the wrapping lambda's safe call just makes
 * such a tap do nothing.
 */
@Composable
private fun FlexDetailButton(
    modifier: Modifier,
    icon: EMIcon,
    label: String,
    onClick: (() -> Unit)? = null,
) {
    // The transparent background lets the row's white show through, and contentColor becomes the
    // default colour for the label text.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = Color.Transparent,
        contentColor = primary500,
    )
    // A null elevation keeps the buttons flat in the row. The 16dp vertical padding around the
    // 32dp icon makes each button at least 64dp tall, taller than the 40dp dividers.
    Button(
        onClick = { onClick?.invoke() },
        modifier = modifier,
        elevation = null,
        colors = colors,
        contentPadding = PaddingValues(horizontal = 4.dp, vertical = 16.dp),
    ) {
        // Filling the button's width and centring keeps the icon-label pair in the middle of its
        // weighted slot, whatever the label length.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                icon.View(
                    modifier = Modifier.size(32.dp),
                    tint = primary500,
                )
                // offset moves the drawn text down 2dp without changing its measured size, so the
                // row's spacing is unaffected.
                Text(
                    modifier = Modifier.offset(y = 2.dp),
                    text = label,
                    style = typography.body2,
                    textAlign = TextAlign.Start,
                )
            }
        }
    }
}

@Preview
@Composable
fun FlexDetailsSectionRow_Preview() = EmberTheme {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        FlexDetailsSectionRow()
    }
}

/**
 * These getters make each label read like a constant, such as String.myWeeksDetailBtn, while
 * staying private to this file.
 */
private val String.Companion.myWeeksDetailBtn: String
    get() = "My Weeks"

private val String.Companion.personalStaysDetailBtn: String
    get() = "Personal Stays"

private val String.Companion.rentalsDetailBtn: String
    get() = "Rentals"
