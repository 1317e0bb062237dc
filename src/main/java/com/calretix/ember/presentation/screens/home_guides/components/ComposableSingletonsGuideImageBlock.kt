/*
 * Holds composable lambdas for GuideImageBlock: two run with a BoxScope receiver for the Glide
 * loading and failure states and build a grey500 ColorPainter, and a third renders the block with
 * sample data.
 */
package com.calretix.ember.presentation.screens.home_guides.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.ColorPainter

import com.calretix.ember.data.models.guide.content_block.ImageBlock
import com.calretix.ember.presentation.ui.theme.grey500
import com.skydoves.landscapist.glide.GlideImageState

internal object ComposableSingletonsGuideImageBlock {
  val lambda1: @Composable BoxScope.(GlideImageState.Loading) -> Unit = {
    ColorPainter(color = grey500)
  }

  val lambda2: @Composable BoxScope.(GlideImageState.Failure) -> Unit = {
    ColorPainter(color = grey500)
  }

  /**
   * Sample block with position 0 and an empty url.
   */
  val lambda3: @Composable () -> Unit = {
    GuideImageBlock(block = ImageBlock(id = "example", position = 0, url = ""))
  }
}
