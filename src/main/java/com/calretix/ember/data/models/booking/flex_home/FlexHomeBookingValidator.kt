/*
 * Builds a BookingValidator from one flex home context. It uses a single check-in validator and
 * makes a check-out validator for each check-in date through a ResultCacher.
 */
package com.calretix.ember.data.models.booking.flex_home

import com.calretix.ember.common.ResultCacher
import com.calretix.ember.data.models.booking.validator.BookingValidator
import java.time.LocalDate

class FlexHomeBookingValidator(context: FlexHomeBookingContext): BookingValidator(
    checkInValidator = FlexHomeCheckInValidator(context),
    checkOutValidatorByCheckIn = ResultCacher { checkIn: LocalDate ->
        FlexHomeCheckOutValidator(context, checkIn)
    }
)
