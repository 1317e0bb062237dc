package com.calretix.ember.presentation.screens.flex.week_settings

import androidx.compose.runtime.MutableState

import com.calretix.ember.presentation.components.Tab

/**
 * Wraps setSettingTab as a (Tab) -> Unit so it can be passed as a callback.
 */
internal class SetSettingTabAction(
    private val settingTab: MutableState<Tab>
) : (Tab) -> Unit {
    override fun invoke(tab: Tab) {
        setSettingTab(settingTab, tab)
    }
}
