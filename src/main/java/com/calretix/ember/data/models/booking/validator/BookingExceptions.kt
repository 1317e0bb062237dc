package com.calretix.ember.data.models.booking.validator

/**
 * Holder for companion extensions that decide when a booking rule is waived.
 */
class BookingExceptions {
    companion object // empty type only used for extensions
}
