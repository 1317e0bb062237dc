/*
 * Turns a list-item click into a request to open the create-stay modal for that item's weeks; it
 * does nothing when no delegate is set.
 */
package com.calretix.ember.presentation.screens.flex.week_settings

import com.calretix.ember.presentation.screens.flex.week_settings.weeks_tab.ListItemData

internal class CreateStayHandler(
    private val delegate: FlexWeekSettingsScreenDelegate?,
) : (ListItemData) -> Unit {

    override fun invoke(data: ListItemData) {
        delegate?.openCreateStayModal(data.weeks)
    }
}
