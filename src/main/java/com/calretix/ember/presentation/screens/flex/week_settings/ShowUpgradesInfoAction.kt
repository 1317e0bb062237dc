/*
 * A no-argument callback that sets the upgrades-info modal flag to true; it never sets it back to
 * false.
 */
package com.calretix.ember.presentation.screens.flex.week_settings

import androidx.compose.runtime.MutableState

internal class ShowUpgradesInfoAction(
    private val showUpgradesInfoModal: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showUpgradesInfoModal.value = true
    }
}
