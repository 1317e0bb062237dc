/*
 * Holds two composable lambdas for the Glide image states, one for loading and one for failure,
 * each running with a BoxScope receiver and referring to the grey300 theme color.
 */
package com.calretix.ember.presentation.screens.home_guides.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.calretix.ember.presentation.ui.theme.grey300
import com.skydoves.landscapist.glide.GlideImageState

internal object ComposableSingletonsHomeSelector {
  val lambda1: @Composable BoxScope.(GlideImageState.Loading) -> Unit = {
    grey300
  }

  val lambda2: @Composable BoxScope.(GlideImageState.Failure) -> Unit = {
    grey300
  }
}
