package com.calretix.ember.data.models

/**
 * How many holidays an owner may hold and book, by share count.
 */
data class HolidayRestriction(
    val maxHold: Int,
    val maxCalendar: Int,
    val extra: Int,
    val within12: Boolean? = null,
)
