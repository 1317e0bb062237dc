/*
 * Holds one composable lambda that renders GuideTextBlock with a sample block at position 0,
 * pairing a headline with text that contains a web address inline.
 */
package com.calretix.ember.presentation.screens.home_guides.components

import androidx.compose.runtime.Composable

import com.calretix.ember.data.models.guide.content_block.TextBlock

internal object ComposableSingletonsGuideTextBlock {
  val lambda1: @Composable () -> Unit = {
    GuideTextBlock(
      block = TextBlock(
        id = "example",
        position = 0,
        headline = "Example headline",
        text = "This is a text block and https://www.google.com/ a link"
      )
    )
  }
}
