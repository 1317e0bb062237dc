package com.calretix.ember.presentation.screens.flex.week_settings

import androidx.compose.runtime.MutableState

import com.calretix.ember.presentation.components.Tab

/**
 * Writes the setting tab; a (Tab) -> Unit so it can be passed as a callback.
 */
internal class SetSettingTabAction(
    private val settingTab: MutableState<Tab>
) : (Tab) -> Unit {
    override fun invoke(tab: Tab) {
        settingTab.value = tab
    }
}
