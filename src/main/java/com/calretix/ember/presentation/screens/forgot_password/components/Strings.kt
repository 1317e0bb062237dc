/*
 * Collects the forgot-password form's user-facing texts as compile-time constants.
 */
package com.calretix.ember.presentation.screens.forgot_password.components

/**
 * Being internal, these are visible only within this module.
 */
internal object Strings {
    const val invalidEmail = "Please enter a valid email address"
    const val desc = "Please enter the email address you'd like your password reset information sent to"
    const val primaryBtn = "Send password reset email"
    const val placeholder = "Email address"
}
