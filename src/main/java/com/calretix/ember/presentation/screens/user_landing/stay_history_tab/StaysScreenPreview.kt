/*
 * Previews StaysScreen at the standard screen sizes, supplying a NavController remembered for the
 * preview's composition.
 */
package com.calretix.ember.presentation.screens.user_landing.stay_history_tab

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.navigation.compose.rememberNavController

@PreviewScreenSizes
@Composable
internal fun StaysScreenPreview() {
    StaysScreen(navController = rememberNavController())
}
