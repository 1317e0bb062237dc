/*
 * Renders a Material top app bar whose title row pairs an icon inside a filled circle with a text
 * label, and whose navigation slot holds a back button. The caller supplies the title, the icon,
 * and the back button's enabled state and click handler. The bar uses the theme's background color
 * with grey700 content, while the icon and title set their own colors. A preview shows it inside
 * EmberTheme with sample values.
 */
package com.calretix.ember.presentation.screens.flex.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.presentation.components.BackNavigationIcon
import com.calretix.ember.presentation.components.EMIcon
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey700
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.white

/**
 * The modifier applies to the whole bar, not to the title row.
 */
@Composable
fun FlexSetupTopAppBar(
    modifier: Modifier = Modifier,
    title: String,
    icon: EMIcon,
    backButtonEnabled: Boolean,
    backOnClick: () -> Unit
) {
    TopAppBar(
        title = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 40dp circle around the 24dp icon leaves 8dp of primary500 on each side.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .background(primary500, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    icon.View(Modifier.size(24.dp), tint = white)
                }

                // The explicit primary500 color overrides the bar's grey700 content color for the
                // title only.
                Text(
                    text = title,
                    color = primary500,
                )
            }
        },
        modifier = modifier,
        navigationIcon = {
            BackNavigationIcon(
                enabled = backButtonEnabled,
                onClick = backOnClick
            )
        },
        backgroundColor = MaterialTheme.colors.background,
        contentColor = grey700
    )
}

@Preview
@Composable
fun FlexSetupTopAppBar_Preview() {
    // The theme wrapper makes MaterialTheme.colors.background resolve to the app's palette rather
    // than the Material default.
    EmberTheme {
        FlexSetupTopAppBar(
            title = "original",
            icon = EMIcon.fileRotate,
            backButtonEnabled = true,
            backOnClick = {}
        )
    }
}
