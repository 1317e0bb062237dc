/*
 * Fixed text for the forgot-password screen, visible only within this module.
 */
package com.calretix.ember.presentation.screens.forgot_password

internal object Strings {
    const val title = "Forgot password"
    const val failedTitle = "Oops, something went wrong"
    const val failedBody = "Unable to send password reset email at this time, please try again."
}
