/*
 * Decides whether a date can be used as a managed-home check-in. A date before the context's
 * firstAvailableCheckIn fails at once. Otherwise every unavailable window that contains the date
 * is collected, and booked windows covered by bookedOtherCheckInException are dropped. The first
 * remaining window after sorting becomes the failure. Each outcome comes from a ResultCacher keyed
 * on the check-in date, which validate calls.
 */
package com.calretix.ember.data.models.booking.managed_home

import com.calretix.ember.common.ResultCacher
import com.calretix.ember.data.models.booking.validator.BookingExceptions
import com.calretix.ember.data.models.booking.validator.BookingValidationError
import com.calretix.ember.data.models.booking.validator.CheckInValidator
import com.calretix.ember.data.models.booking.validator.bookedOtherCheckInException
import com.calretix.ember.data.models.booking.validator.invalidCheckInAfter
import com.calretix.ember.data.models.booking.validator.unavailableWindow
import com.calretix.ember.data.models.booking_availability_conf.UnavailableStayWindow
import java.time.LocalDate

class ManagedHomeCheckInValidator(private val context: ManagedHomeBookingContext): CheckInValidator {
    private val cache: ResultCacher<LocalDate, Result<Boolean>>
    init {
        cache = ResultCacher { checkIn ->
            when {
                checkIn < context.firstAvailableCheckIn -> Result.failure(BookingValidationError.invalidCheckInAfter(context.firstAvailableCheckIn))
                else -> context.unavailableWindows.asSequence()
                    .filter { it.contains(checkIn) }
                    .filter { window ->
                        when (window.type) {
                            // Booked windows can be excused by bookedOtherCheckInException, while
                            // every other window type blocks the date with no exception.
                            UnavailableStayWindow.Type.BOOKED_SELF,
                            UnavailableStayWindow.Type.BOOKED_OTHER,
                            UnavailableStayWindow.Type.BOOKED_RENTAL ->
                                !BookingExceptions.bookedOtherCheckInException(checkIn, window, context.unavailableWindows)
                            else -> true
                        }
                    }
                    .sortedBy { it.start }
                    // Blackout windows go last; the rest are ordered by type
                    .sortedWith { window, other ->
                        when {
                            // sortedWith is stable, so windows of the same type keep the
                            // earlier-start order set by sortedBy. For example, if a BOOKED_OTHER
                            // window and a BLACKOUT window both contain the date, the BOOKED_OTHER
                            // window is reported.
                            window.type == UnavailableStayWindow.Type.BLACKOUT -> 1
                            other.type == UnavailableStayWindow.Type.BLACKOUT -> -1
                            else -> window.type.rawValue.compareTo(other.type.rawValue)
                        }
                    }
                    .firstOrNull()
                    ?.let { window ->
                        Result.failure(BookingValidationError.unavailableWindow(window))
                    } ?: Result.success(true)
            }
        }
    }

    /**
     * Returns success(true) only when the date is on or after firstAvailableCheckIn and no window
     * remains after filtering.
     */
    override fun validate(checkIn: LocalDate): Result<Boolean> {
        return cache(checkIn)
    }
}
