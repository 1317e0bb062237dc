package com.calretix.ember.presentation.screens.rental.year_details.components

import androidx.compose.ui.tooling.preview.Preview

/**
 * The preview set the detail views share: one preview on a white background.
 */
@Preview(showBackground = true)
annotation class PreviewDefault
