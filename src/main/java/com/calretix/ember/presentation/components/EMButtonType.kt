package com.calretix.ember.presentation.components

/**
 * The kinds of button the modals ask for: a secondary action and a destructive one.
 */
enum class EMButtonType {
    SECONDARY,
    DESTROY
}
