/*
 * Holds a composable lambda that draws FlexDraftPreviewCard with fixed sample values and a start
 * one day ahead, so the upcoming state can be previewed without a real draft.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab.components.flex_draft_card

import androidx.compose.runtime.Composable
import java.time.ZonedDateTime

// Sample content for previewing an upcoming draft card
public val flexDraftPreviewCardLambda : @Composable () -> Unit = @Composable {
    // The start time is taken from the current clock on each composition, which keeps the
    // countdown positive.
    val time = ZonedDateTime.now().plusDays(1)
    // The sample shows the first draft of the group, and click handlers, loading and modifier keep
    // the card's default values.
    FlexDraftPreviewCard(
        showMultiHomeIndicator = true,
        homeName = "Example",
        homeImageURL = "",
        draftStart = time,
        draftIndex = 0,
        draftYear = 2021,
        draftPosition = 1,
        draftPicks = listOf(1, 2, 3, 4, 5, 6, 7, 8, 9)
    )
}
