/*
 * Defines three constants for animation phases: Grow, Shrink and Done.
 */
package com.calretix.ember.presentation.components

enum class AnimationState {
    Grow,
    Shrink,
    Done
}
