/*
 * A callback that opens the delegate's edit-stay modal with a list item's weeks, and does nothing
 * when the delegate is null.
 */
package com.calretix.ember.presentation.screens.flex.week_settings

import com.calretix.ember.presentation.screens.flex.week_settings.weeks_tab.ListItemData

internal class OpenEditStayAction(
    private val delegate: FlexWeekSettingsScreenDelegate?
) : (ListItemData) -> Unit {
    override fun invoke(item: ListItemData) {
        delegate?.openEditStayModal(item.weeks)
    }
}
