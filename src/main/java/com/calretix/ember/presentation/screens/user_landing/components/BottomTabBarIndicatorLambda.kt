package com.calretix.ember.presentation.screens.user_landing.components

import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Draws the selected-tab indicator fully transparent, hiding it
val indicatorLambda: @Composable (List<TabPosition>) -> Unit = { tabPositions ->
    TabRowDefaults.Indicator(
        color = Color.Transparent
    )
}
