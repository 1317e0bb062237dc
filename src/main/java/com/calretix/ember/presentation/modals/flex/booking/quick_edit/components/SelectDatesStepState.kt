/*
 * Keeps the step's date selection and its save and cancel loading flags in Compose state, so
 * composables that read them recompose when they change.
 */
package com.calretix.ember.presentation.modals.flex.booking.quick_edit.components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.presentation.components.flex.CheckInCheckOutSelection

/** Mutable editing state of the select-dates step. */
data class SelectDatesStepState(
    val context: FlexHomeBookingContext,
    val initialSelection: CheckInCheckOutSelection? = null,
) {
    /**
     * Seeded once from initialSelection; later writes change only this property, and equals and
     * copy still compare and carry just the constructor values.
     */
    var selection       by mutableStateOf(initialSelection)
    var saveLoading     by mutableStateOf(false)
    var cancelLoading   by mutableStateOf(false)
}
