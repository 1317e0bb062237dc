package com.calretix.ember.presentation.screens.rental.year_details

/**
 * Type half of a DetailCollection; exactly two values.
 */
enum class DetailType {
    RENTED,
    VACANT
}
