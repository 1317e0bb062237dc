/*
 * Holds a day restriction: a category, OTHER by default, with title, body and optional extra
 * details text.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

data class DayRestriction(
    val type: Type = Type.OTHER,
    val title: String,
    val body: String,
    val additionalDetails: String? = null
) {
    enum class Type {
        OTHER, INVALID_CHECK_IN, BOOKED_BY_OTHER, BLACKOUT
    }
}
