/*
 * Checks a proposed check-out date against a fixed check-in date inside a flex home booking
 * context. Rules run in order: both dates inside the context range, then the first available
 * check-in, then the last available check-out, then unavailable windows that overlap the stay. The
 * first rule that fails gives a failure Result. Among blocking windows, the one whose type has the
 * lowest rawValue is reported, and if none block the result is success(true). validate hands each
 * date to a ResultCacher built around this rule lambda.
 */
package com.calretix.ember.data.models.booking.flex_home

import com.calretix.ember.common.ResultCacher
import com.calretix.ember.data.models.booking.validator.BookingExceptions
import com.calretix.ember.data.models.booking.validator.BookingValidationError
import com.calretix.ember.data.models.booking.validator.CheckOutValidator
import com.calretix.ember.data.models.booking.validator.checkInEndOrCheckoutStartException
import com.calretix.ember.data.models.booking.validator.invalidCheckInAfter
import com.calretix.ember.data.models.booking.validator.invalidCheckInBefore
import com.calretix.ember.data.models.booking.validator.invalidSelection
import com.calretix.ember.data.models.booking.validator.unavailableWindow
import com.calretix.ember.data.models.booking_availability_conf.UnavailableStayWindow
import java.time.LocalDate

class FlexHomeCheckOutValidator(
    private val context: FlexHomeBookingContext,
    private val checkIn: LocalDate,
) : CheckOutValidator {
    /**
     * The key is only the check-out date because context and checkIn are fixed for each instance.
     */
    private val cache = ResultCacher<LocalDate, Result<Boolean>> { checkOut ->
        when {
            // A date outside the context fails here before any availability rule runs.
            context.contains(checkOut).not()
                || context.contains(checkIn).not() ->
                Result.failure(
                    BookingValidationError.invalidSelection(context.start, context.end)
                )

            checkIn < context.firstAvailableCheckIn ->
                Result.failure(BookingValidationError.invalidCheckInAfter(checkOut))

            checkOut > context.lastAvailableCheckOut ->
                Result.failure(BookingValidationError.invalidCheckInBefore(checkOut))

            else -> context
                .unavailableWindows
                .filter { window ->
                    window overlaps checkIn..checkOut
                }
                // Skip own bookings and windows whose edge may touch this stay
                .filter { window ->
                    when (window.type) {
                        // The guest's own bookings never block their own stay.
                        UnavailableStayWindow.Type.BOOKED_SELF -> false
                        // Other bookings and flex holds stop blocking when
                        // checkInEndOrCheckoutStartException holds for this stay, while any other
                        // window type that overlaps the stay always blocks.
                        UnavailableStayWindow.Type.BOOKED_OTHER,
                        UnavailableStayWindow.Type.BOOKED_RENTAL,
                        UnavailableStayWindow.Type.FLEX_OTHER -> BookingExceptions.checkInEndOrCheckoutStartException(
                            checkIn,
                            checkOut,
                            window,
                        ).not()

                        else -> true
                    }
                }
                .minByOrNull { it.type.rawValue }?.let { window ->
                    Result.failure(
                        BookingValidationError.unavailableWindow(window)
                    )
                } ?: Result.success(true)
        }
    }

    override fun validate(checkOut: LocalDate): Result<Boolean> =
        cache(checkOut)
}
