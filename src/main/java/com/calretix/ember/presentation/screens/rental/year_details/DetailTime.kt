package com.calretix.ember.presentation.screens.rental.year_details

/**
 * Time half of a DetailCollection; exactly two values.
 */
enum class DetailTime {
    PAST,
    UPCOMING;

    /** The route segment that stands for this time; the route parses it back by comparison. */
    fun getNavigationID(): String = name.lowercase()
}
