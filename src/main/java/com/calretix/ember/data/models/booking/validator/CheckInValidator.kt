/*
 * Contract for judging a check-in date; the verdict or any error comes back inside a Result.
 */
package com.calretix.ember.data.models.booking.validator

import java.time.LocalDate

interface CheckInValidator {
    fun validate(checkIn: LocalDate): Result<Boolean>
}
