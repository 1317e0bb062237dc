package com.calretix.ember.presentation.screens.rental.year_details

/**
 * Time half of a DetailCollection; exactly two values.
 */
enum class DetailTime {
    PAST,
    UPCOMING
}
