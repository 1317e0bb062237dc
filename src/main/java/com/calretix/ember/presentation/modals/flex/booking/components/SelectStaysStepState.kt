/*
 * Holds the stays offered for editing on the stay-selection step.
 */
package com.calretix.ember.presentation.modals.flex.booking.components

import com.calretix.ember.data.models.flex.week.night.StaySegment

data class SelectStaysStepState(val stays: List<StaySegment>)
