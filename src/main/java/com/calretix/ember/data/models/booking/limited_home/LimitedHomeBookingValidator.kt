/*
 * Builds a booking validator from a check-in validator and a ResultCacher-wrapped factory that
 * makes a check-out validator for a given check-in date, both sharing one context.
 */
package com.calretix.ember.data.models.booking.limited_home

import com.calretix.ember.common.ResultCacher
import com.calretix.ember.data.models.booking.validator.BookingValidator

import java.time.LocalDate

class LimitedHomeBookingValidator(
    context: LimitedHomeBookingContext,
) : BookingValidator(
    LimitedHomeCheckInValidator(
        context = context
    ),
    ResultCacher { checkIn: LocalDate ->
        LimitedHomeCheckOutValidator(
            context = context,
            checkIn = checkIn
        )
    }
)
