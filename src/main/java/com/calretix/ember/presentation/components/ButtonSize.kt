package com.calretix.ember.presentation.components

/**
 * The button sizes the modals ask for.
 */
enum class ButtonSize {
    Large
}
