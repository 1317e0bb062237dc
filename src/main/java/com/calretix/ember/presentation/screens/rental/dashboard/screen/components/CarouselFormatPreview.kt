package com.calretix.ember.presentation.screens.rental.dashboard.screen.components

import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a dashboard card on a white background at the width a card has in the year pager.
 */
@Preview(showBackground = true, widthDp = 360)
annotation class CarouselFormatPreview
