/*
 * Click handler that opens the config dropdown by setting its shared visibility state to true.
 */
package com.calretix.ember.presentation.screens.impersonation

import androidx.compose.runtime.MutableState

internal class ImpersonationScreenShowDropdown(private val configDropdownVisible: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        configDropdownVisible.value = true
    }
}
