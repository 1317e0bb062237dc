/*
 * Draws the card's two separators: a 1 dp vertical line filling its parent's height and a 1 dp
 * horizontal line filling its width.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab.components.stay_info_card

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calretix.ember.presentation.ui.theme.white

@Composable
fun StayInfoCardRowDivider() {
    Divider(
        modifier =
            Modifier
                .width(1.dp)
                .fillMaxHeight(),
        color = white.copy(alpha = 0.08f),
    )
}

@Composable
fun StayInfoCardColumnDivider() {
    Divider(
        modifier =
            Modifier
                .height(1.dp)
                .fillMaxWidth(),
        color = white.copy(alpha = 0.08f),
    )
}
