package com.calretix.ember.presentation.screens.flex.week_settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Setting the state to a composable shows the bar; setting it to null hides it.
 */
internal class BottomBarAnimation(
    private val bottomBarView: MutableState<@Composable (() -> Unit)?>
) {
    @Composable
    operator fun invoke() {
        // Slides the bottom bar in and out by its full height
        AnimatedVisibility(
            visible = bottomBarView.value != null,
            enter = slideInVertically { it },
            exit = slideOutVertically { it }
        ) {
            // The state is read again here, so during the exit slide it is already null and
            // nothing is drawn.
            bottomBarView.value?.invoke()
        }
    }
}
