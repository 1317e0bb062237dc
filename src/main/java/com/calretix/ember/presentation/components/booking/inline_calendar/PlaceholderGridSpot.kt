/*
 * Marks an empty grid cell, tagged with where it sits.
 */
package com.calretix.ember.presentation.components.booking.inline_calendar

data class PlaceholderGridSpot(val position: PlaceholderPosition) : CalendarGridSpot()
