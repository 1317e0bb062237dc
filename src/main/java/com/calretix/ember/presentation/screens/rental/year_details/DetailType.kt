package com.calretix.ember.presentation.screens.rental.year_details

/**
 * Type half of a DetailCollection; exactly two values.
 */
enum class DetailType {
    RENTED,
    VACANT;

    /** The route segment that stands for this type; the route parses it back by comparison. */
    fun getNavigationID(): String = name.lowercase()
}
