/*
 * A callback that stores a list item's weeks in the consecutive-weeks info state, bound to one
 * MutableState.
 */
package com.calretix.ember.presentation.screens.flex.week_settings

import androidx.compose.runtime.MutableState

import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.presentation.screens.flex.week_settings.weeks_tab.ListItemData

internal class SetConsecutiveWeeksInfoAction(
    private val consecutiveWeeksInfoModalData: MutableState<List<Week>?>
) : (ListItemData) -> Unit {
    override fun invoke(item: ListItemData) {
        // This only assigns; nothing here clears the state back to null.
        consecutiveWeeksInfoModalData.value = item.weeks
    }
}
