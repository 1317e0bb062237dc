/*
 * Adapts a MutableState into a callback that stores every CheckInCheckOutSelection passed to it.
 */
package com.calretix.ember.presentation.components.flex

import androidx.compose.runtime.MutableState

/**
 * Class-based listener for selection updates
 */
internal class FlexInlineCalendarSelectionListener(private val selection: MutableState<CheckInCheckOutSelection>) : (CheckInCheckOutSelection) -> Unit {
    override fun invoke(newSelection: CheckInCheckOutSelection) {
        // Overwrites the previous selection entirely rather than merging with it.
        selection.value = newSelection
    }
}
