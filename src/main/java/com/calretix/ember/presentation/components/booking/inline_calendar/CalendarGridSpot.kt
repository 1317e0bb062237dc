/*
 * Sealed base for the grid cell kinds, so matching on a cell is exhaustive.
 */
package com.calretix.ember.presentation.components.booking.inline_calendar

sealed class CalendarGridSpot {
}
