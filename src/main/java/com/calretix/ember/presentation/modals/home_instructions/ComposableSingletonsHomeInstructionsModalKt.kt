/*
 * Holds two composable lambdas: a close icon tinted grey500, and a sample home instructions modal
 * built from a fixed title and two hardcoded instructions.
 */
package com.calretix.ember.presentation.modals.home_instructions

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.calretix.ember.R
import com.calretix.ember.data.models.home.Instruction
import com.calretix.ember.presentation.ui.theme.grey500

internal object ComposableSingletonsHomeInstructionsModalKt {
  /**
   * Because fillMaxSize takes all the space offered, the icon's size is set by whatever container
   * holds it.
   */
  val lambda1: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.ic_close),
        "Close modal",
        Modifier.fillMaxSize(),
        grey500)
  }

  /**
   * No modal state is passed here, unlike the route lambdas, so HomeInstructionsModal must give
   * that parameter a default.
   */
  val lambda2: @Composable () -> Unit = {
    HomeInstructionsModal(
        title = "Front door access",
        instructions =
            listOf(
                Instruction("Door instructions title", "Door instructions body"),
                Instruction("Second instruction title", "Second instruction body")))
  }
}
