/*
 * Holds fixed English labels for the logout confirmation dialog.
 */
package com.calretix.ember.presentation.screens.user_menu

private object Strings {
    const val logoutAlertTitle = "Are you sure?"
    const val logoutAlertConfirmBtn = "Log out"
    const val logoutAlertCancelBtn = "Cancel"
}
