/*
 * Sends per-week auto-upgrade flags to the delegate for saving.
 */
package com.calretix.ember.presentation.screens.flex.week_settings

import com.calretix.ember.data.models.flex.week.WeekID

internal suspend fun saveAutoUpgradeSettings(
    delegate: FlexWeekSettingsScreenDelegate?,
    updatedSettings: List<Pair<WeekID, Boolean>>
) {
    // A null delegate throws an Error rather than silently dropping the settings.
    val updateDelegate = delegate ?: throw Error("Invalid update fn")
    updateDelegate.updateAutoUpgradeSettings(updatedSettings)
}
