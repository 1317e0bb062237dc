/*
 * Defines the screen state's host callbacks: two clicks, error display, and two suspending saves
 * for a block's flag and completion.
 */
package com.calretix.ember.presentation.screens.flex.setup_auto_upgrades

import com.calretix.ember.common.ClientError

interface FlexSetupAutoUpgradesScreenDelegate {
    fun cancelOnClick()
    fun showError(error: ClientError)
    fun nextOnClick()
    suspend fun updateAutoUpgrade(
        blockID: Int,
        autoUpgrade: Boolean,
        ackAutoUpgrade: Boolean
    ): Unit
    suspend fun markAsDone(): Unit
}
