/*
 * Position values carried by PlaceholderGridSpot.
 */
package com.calretix.ember.presentation.components.booking.inline_calendar

enum class PlaceholderPosition {
    StartOfMonth,
    EndOfMonth,
    Other,
}
