/*
 * Renders FlexWishGrantedModalContent for a preview, passing two separately created mock blocks as
 * the granted and offered blocks.
 */
package com.calretix.ember.presentation.modals.flex.components

import androidx.compose.runtime.Composable
import com.calretix.ember.debug.createMockFlexBlock

// Composable lambda backing the FlexWishGrantedModalContent preview.
object ComposableSingletonsFlexWishGrantedModalContentKt {

  internal val lambda_1: @Composable () -> kotlin.Unit = {
    FlexWishGrantedModalContent(grantedBlock = createMockFlexBlock(), offeredBlock = createMockFlexBlock())
  }

}
