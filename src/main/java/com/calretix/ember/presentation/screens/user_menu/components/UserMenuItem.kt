/*
 * Draws one row of the user menu: the given icon tinted in the theme's primary colour, then the
 * name, then a grey right arrow, with the whole row calling onClick when tapped.
 */
package com.calretix.ember.presentation.screens.user_menu.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.calretix.ember.presentation.components.EMIcon
import com.calretix.ember.presentation.ui.theme.grey500

/**
 * One tappable entry of the user menu: its icon, its name and an arrow.
 */
@Composable
fun UserMenuItem(
    modifier: Modifier = Modifier,
    icon: EMIcon,
    name: String,
    onClick: () -> Unit,
) {
    // clickable comes before padding in the chain, so the tap area takes in the padding as well as
    // the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        icon.View(tint = MaterialTheme.colors.primary)
        // A weight of 1f gives the name all the width the two icons leave, which pushes the arrow
        // to the row's end.
        Text(
            modifier = Modifier.weight(1f),
            text = name,
            style = MaterialTheme.typography.body1,
        )
        EMIcon.arrowRight.View(tint = grey500)
    }
}
