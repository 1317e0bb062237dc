/*
 * Contract the change-password screen calls to verify the current password, save a new one and
 * report client errors.
 */
package com.calretix.ember.presentation.screens.change_password

import com.calretix.ember.common.ClientError

interface ChangePasswordScreenDelegate {
    suspend fun checkPassword(password: String): Boolean;
    suspend fun updatePassword(password: String);
    fun presentError(error: ClientError);
}
