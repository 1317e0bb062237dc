package com.calretix.ember.presentation.screens.flex.week_settings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Setting the state to a composable shows the bar; setting it to null hides it.
 */
internal class BottomBarAnimation(
    private val bottomBarView: MutableState<@Composable (() -> Unit)?>
) {
    @Composable
    operator fun invoke() {
        // Keeps the last shown bar so it can still be drawn while sliding out
        val lastBottomBar = remember { mutableStateOf(bottomBarView.value) }
        bottomBarView.value?.let { lastBottomBar.value = it }
        // Slides the bottom bar in and out by its full height
        AnimatedVisibility(
            visible = bottomBarView.value != null,
            enter = slideInVertically { it },
            exit = slideOutVertically { it }
        ) {
            // The last shown bar is drawn here, so it stays visible during the exit slide.
            lastBottomBar.value?.invoke()
        }
    }
}
