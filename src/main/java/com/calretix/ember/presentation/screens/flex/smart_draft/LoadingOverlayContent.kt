/*
 * Composable content, taking an AnimatedVisibilityScope as animated-visibility content does, that
 * shows the loading overlay with the state's current loading message.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.calretix.ember.presentation.screens.flex.smart_draft.components.LoadingOverlay

internal class LoadingOverlayContent(private val state: FlexSmartDraftScreenState) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        LoadingOverlay(state.loadingMsg)
    }
}
