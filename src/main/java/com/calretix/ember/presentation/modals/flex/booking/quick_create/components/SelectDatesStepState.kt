/*
 * Holds the date step's booking context plus an observable check-in/check-out selection.
 */
package com.calretix.ember.presentation.modals.flex.booking.quick_create.components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.presentation.components.flex.CheckInCheckOutSelection

data class SelectDatesStepState(
    val context: FlexHomeBookingContext,
    val initialSelection: CheckInCheckOutSelection? = null
) {
    /**
     * Seeded from initialSelection, where null means nothing is picked. Being a body property, it
     * is left out of equals and copy.
     */
    var selection by mutableStateOf(initialSelection)
}
