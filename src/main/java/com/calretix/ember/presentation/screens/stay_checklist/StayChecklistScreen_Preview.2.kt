package com.calretix.ember.presentation.screens.stay_checklist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.calretix.ember.presentation.ui.theme.EmberTheme

/**
 * This shows only a placeholder label in the app theme, so the preview needs no checklist state or
 * delegate.
 */
@Preview(showBackground = true)
@Composable
fun StayChecklistScreen_Preview() {
    EmberTheme {
        Text(text = "StayChecklistScreen", modifier = Modifier.fillMaxWidth())
    }
}
