/*
 * Draws a white, full-width strip of two equal-width tappable tiles split by a thin grey rule: one
 * with a double-bed icon and the Personal Stays label, one with a house-with-dollar icon and the
 * Rentals label. The public composable lays out the row and gives each tile its icon, label and
 * optional callback. The private button composable then renders each tile as a flat, transparent
 * Material button with an icon and text centred inside. Labels come from private String companion
 * properties at the end of the file.
 */
package com.calretix.ember.presentation.modals.home_details.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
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

@Composable
fun ManagedDetailsSectionRow(
    modifier: Modifier = Modifier,
    weeksOnClick: (() -> Unit)? = null,
    staysOnClick: (() -> Unit)? = null,
    rentalsOnClick: (() -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(white),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Both tiles use weight(1f), so they split the width left after the 1 dp divider equally;
        // in a 361 dp row each tile gets 180 dp.
        DetailButton(
            modifier = Modifier.weight(1f),
            icon = EMIcon.hotelDoubleBed,
            label = String.personalStaysDetailBtn,
            onClick = staysOnClick,
        )

        // The row centres this 40 dp divider vertically, so it stays shorter than a tile, which is
        // about 64 dp tall from 16 dp padding above and below a 32 dp icon.
        Box(
            modifier = Modifier
                .width(1.dp)
                .height(40.dp)
                .background(color = grey300)
        )

        DetailButton(
            modifier = Modifier.weight(1f),
            icon = EMIcon.houseWithDollar,
            label = String.rentalsDetailBtn,
            onClick = rentalsOnClick,
        )
    }
}

@Composable
private fun DetailButton(
    modifier: Modifier,
    icon: EMIcon,
    label: String,
    onClick: (() -> Unit)? = null
) {
    Button(
        modifier = modifier,
        onClick = { onClick?.invoke() },
        contentPadding = PaddingValues(horizontal = 4.dp, vertical = 16.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            contentColor = primary500,
        ),
        elevation = null,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                icon.View(
                    modifier = Modifier.size(32.dp),
                    tint = primary500,
                )

                // The offset moves the drawn text 2 dp down without changing the space it takes in
                // the row.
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
fun ManagedDetailsSectionRow_Preview() {
    EmberTheme {
        // No callbacks are passed, so taps in the preview do nothing.
        ManagedDetailsSectionRow()
    }
}

/**
 * Hard-coded English labels, exposed as extension getters on String's companion and visible only
 * in this file.
 */
private val String.Companion.personalStaysDetailBtn get() = "Personal Stays"

private val String.Companion.rentalsDetailBtn get() = "Rentals"
