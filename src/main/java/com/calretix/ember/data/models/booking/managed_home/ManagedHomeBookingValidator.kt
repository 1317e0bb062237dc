/*
 * Pairs a managed-home check-in validator with a ResultCacher that creates a check-out validator
 * for each check-in date.
 */
package com.calretix.ember.data.models.booking.managed_home

import com.calretix.ember.common.ResultCacher
import com.calretix.ember.data.models.booking.validator.BookingValidator

class ManagedHomeBookingValidator(context: ManagedHomeBookingContext): BookingValidator(
    ManagedHomeCheckInValidator(context),
    ResultCacher { checkIn ->
        ManagedHomeCheckOutValidator(context, checkIn)
    }
)
