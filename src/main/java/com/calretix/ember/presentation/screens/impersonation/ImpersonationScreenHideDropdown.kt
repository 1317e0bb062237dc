/*
 * Click handler that closes the config dropdown by setting its shared visibility state to false.
 */
package com.calretix.ember.presentation.screens.impersonation

import androidx.compose.runtime.MutableState

internal class ImpersonationScreenHideDropdown(private val configDropdownVisible: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        configDropdownVisible.value = false
    }
}
