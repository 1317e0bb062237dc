/*
 * Checks a check-in date, or a check-out against a given check-in, by passing each to the matching
 * validator and unwrapping its Result.
 */
package com.calretix.ember.data.models.booking.validator

import com.calretix.ember.common.ResultCacher
import java.time.LocalDate

open class BookingValidator(
    private val checkInValidator: CheckInValidator,
    private val checkOutValidatorByCheckIn: ResultCacher<LocalDate, CheckOutValidator>,
) {
    fun validate(checkIn: LocalDate): Boolean = checkInValidator.validate(checkIn = checkIn).getOrThrow()

    /**
     * The check-out validator is looked up for this check-in, and a failed Result rethrows its
     * exception instead of returning false.
     */
    fun validate(
        checkIn: LocalDate,
        checkOut: LocalDate,
    ): Boolean = checkOutValidatorByCheckIn(checkIn).validate(checkOut = checkOut).getOrThrow()
}
