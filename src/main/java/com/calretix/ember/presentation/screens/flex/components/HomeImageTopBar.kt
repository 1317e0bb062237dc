/*
 * Draws a header image with a white back icon and a white centered title layered over it. The back
 * icon is always drawn, and a tap calls backOnClick only when one was given.
 */
package com.calretix.ember.presentation.screens.flex.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.presentation.components.BackNavigationIcon
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

@Composable
fun HomeImageTopBar(
    title: String,
    backgroundImageURL: String?,
    backOnClick: (() -> Unit)? = null
) {
    // Children stack in the order written, so the header image is drawn first and the
    // icon-and-title row sits on top. Center alignment places that row over the middle of the
    // image when the two differ in height.
    Box(contentAlignment = Alignment.Center) {
        FlexHomeImageViewHeader(backgroundImgURL = backgroundImageURL)
        // Full width makes the icon and title position against this row's own start and center.
        // Each child sets its own align, which overrides the TopStart default.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // The icon renders even when backOnClick is null; the safe call then makes a tap do
            // nothing.
            BackNavigationIcon(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .align(Alignment.CenterStart),
                tint = white,
                onClick = {
                    backOnClick?.invoke()
                }
            )
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = title, color = white,
                fontWeight = FontWeight.SemiBold,
                style = typography.h5
            )
        }
    }
}

@Preview
@Composable
private fun HomeImageTopBar_Preview() {
    EmberTheme {
        // The third argument is passed by position as backOnClick, a no-op for the preview.
        HomeImageTopBar(
            title = "Title",
            backgroundImageURL = "",
            {}
        )
    }
}
