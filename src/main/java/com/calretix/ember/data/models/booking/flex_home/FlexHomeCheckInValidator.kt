/*
 * Decides whether a date may be a check-in for a flex home booking and returns success(true) or a
 * failure carrying a BookingValidationError. Checks run in a fixed order: the date must lie in the
 * span, must not be before firstAvailableCheckIn, and must not be after lastAvailableCheckOut.
 * After that, each unavailable window containing the date is kept only if it still blocks, and the
 * top-ranked one becomes the error. Results are computed per date inside a ResultCacher, and
 * validate only forwards to it.
 */
package com.calretix.ember.data.models.booking.flex_home

import com.calretix.ember.common.ResultCacher
import com.calretix.ember.data.models.booking.validator.BookingExceptions
import com.calretix.ember.data.models.booking.validator.BookingValidationError
import com.calretix.ember.data.models.booking.validator.CheckInValidator
import com.calretix.ember.data.models.booking.validator.bookedOtherCheckInException
import com.calretix.ember.data.models.booking.validator.checkInEndOrCheckoutStartException
import com.calretix.ember.data.models.booking.validator.invalidCheckInAfter
import com.calretix.ember.data.models.booking.validator.invalidCheckInBefore
import com.calretix.ember.data.models.booking.validator.invalidSelection
import com.calretix.ember.data.models.booking.validator.unavailableWindow
import com.calretix.ember.data.models.booking_availability_conf.UnavailableStayWindow
import java.time.LocalDate

class FlexHomeCheckInValidator(private val context: FlexHomeBookingContext): CheckInValidator {
    private val cache = ResultCacher<LocalDate, Result<Boolean>> { date ->
        when {
            // The span check runs first, so an out-of-range date reports the whole selection
            // rather than a single-date limit.
            date !in context ->
                Result.failure(BookingValidationError.invalidSelection(context.start, context.end))
            date < context.firstAvailableCheckIn ->
                Result.failure(BookingValidationError.invalidCheckInAfter(date))
            date > context.lastAvailableCheckOut ->
                Result.failure(BookingValidationError.invalidCheckInBefore(date))
            else ->
                context.unavailableWindows.asSequence()
                    .filter { date in it }
                    .filter {
                        // A window blocks only if no booking exception releases the date. Booked
                        // windows are checked against every unavailable window in the context,
                        // while FLEX_OTHER windows test the date as both check-in and check-out.
                        when (it.type) {
                            UnavailableStayWindow.Type.BOOKED_OTHER,
                            UnavailableStayWindow.Type.BOOKED_RENTAL -> !BookingExceptions.bookedOtherCheckInException(date, it, context.unavailableWindows)
                            // The user's own booking never blocks a check-in.
                            UnavailableStayWindow.Type.BOOKED_SELF -> false
                            UnavailableStayWindow.Type.FLEX_OTHER -> !BookingExceptions.checkInEndOrCheckoutStartException(date, date, it)
                            else -> true
                        }
                    }
                    .sortedBy { it.start }
                    // Blackout windows sort last; the rest by the raw value of their type
                    .sortedWith(object: Comparator<UnavailableStayWindow> {
                        // sortedWith is stable, so windows with equal rank keep the earlier order
                        // by start. For example, a BOOKED_OTHER window starting on day 3 outranks
                        // a BLACKOUT window starting on day 1.
                        override fun compare(lhs: UnavailableStayWindow?, rhs: UnavailableStayWindow?): Int {
                            return when {
                                lhs?.type == UnavailableStayWindow.Type.BLACKOUT -> 1
                                rhs?.type == UnavailableStayWindow.Type.BLACKOUT -> -1
                                else -> lhs!!.type.rawValue.compareTo(rhs!!.type.rawValue)
                            }
                        }
                    })
                    .firstOrNull()
                    ?.let { Result.failure(BookingValidationError.unavailableWindow(it)) }
                    ?: Result.success(true)
        }
    }
    /**
     * Repeat calls with the same date go back through the same ResultCacher instead of rerunning
     * the checks directly.
     */
    override fun validate(checkIn: LocalDate) =
        cache(checkIn)
}
