package com.calretix.ember.presentation.components

import androidx.compose.animation.core.MutableTransitionState

/**
 * The show and hide state of one EMAnimatedNotification. A new state slides its notification in;
 * hide slides it out. visibility is read from the transition, so it changes as the animation runs.
 */
class EMAnimatedNotificationState {
    enum class Visibility {
        SHOWING,
        VISIBLE,
        HIDING,
        HIDDEN
    }

    val transitionState = MutableTransitionState(false).apply { targetState = true }

    val visibility: Visibility
        get() = when {
            transitionState.isIdle && transitionState.currentState -> Visibility.VISIBLE
            transitionState.isIdle -> Visibility.HIDDEN
            transitionState.targetState -> Visibility.SHOWING
            else -> Visibility.HIDING
        }

    fun hide() {
        transitionState.targetState = false
    }
}
