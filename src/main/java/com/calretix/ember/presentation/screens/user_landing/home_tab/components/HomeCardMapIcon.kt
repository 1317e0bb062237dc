/*
 * Draws the outlined map drawable as a white, fixed-size icon for a home card.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.calretix.ember.R
import com.calretix.ember.presentation.ui.theme.white

@Composable
internal fun HomeCardMapIcon() {
    // The tint replaces the drawable's own colors and the 24dp size overrides its natural size;
    // the content description is what screen readers announce.
    Icon(
        painter = painterResource(R.drawable.ic_map_outline),
        contentDescription = "Map Icon",
        modifier = Modifier.size(24.dp),
        tint = white
    )
}
