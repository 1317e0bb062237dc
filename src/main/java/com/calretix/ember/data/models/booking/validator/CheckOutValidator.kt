/*
 * Judges a check-out date by itself; BookingValidator obtains an instance for each check-in date.
 */
package com.calretix.ember.data.models.booking.validator

import java.time.LocalDate

interface CheckOutValidator {
    fun validate(checkOut: LocalDate): Result<Boolean>
}
