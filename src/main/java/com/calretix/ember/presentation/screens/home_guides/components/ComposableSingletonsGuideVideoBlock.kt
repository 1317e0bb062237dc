/*
 * Holds one composable lambda that renders GuideVideoBlock for a single sample VideoBlock at
 * position 0; its url is split across three string literals that concatenate into one address.
 */
package com.calretix.ember.presentation.screens.home_guides.components

import androidx.compose.runtime.Composable

import com.calretix.ember.data.models.guide.content_block.VideoBlock

internal object ComposableSingletonsGuideVideoBlock {
  val lambda1: @Composable () -> Unit = {
    GuideVideoBlock(
      block = VideoBlock(
        id = "example",
        position = 0,
        url = "https://storage.example/o/flex%2Fintro" +
          "-videos%2F31%2FScreen%20Recording%202022-10-24%20at%208.10.38%20PM.mov?alt=media&token=" +
          "YOUR_STORAGE_TOKEN"
      )
    )
  }
}
