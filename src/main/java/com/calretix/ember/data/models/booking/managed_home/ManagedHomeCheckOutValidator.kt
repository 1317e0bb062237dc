/*
 * Checks a proposed check-out date for a managed-home stay whose check-in is fixed at
 * construction. validate hands the date to the ResultCacher lambda. That lambda rejects dates not
 * after both now and checkIn, then dates past the context's last available checkout, then stays
 * that overlap an unavailable window. Any other date succeeds.
 */
package com.calretix.ember.data.models.booking.managed_home

import com.calretix.ember.common.LocalDateSpan
import com.calretix.ember.common.ResultCacher
import com.calretix.ember.data.models.booking.validator.BookingExceptions
import com.calretix.ember.data.models.booking.validator.BookingValidationError
import com.calretix.ember.data.models.booking.validator.CheckOutValidator
import com.calretix.ember.data.models.booking.validator.checkInEndOrCheckoutStartException
import com.calretix.ember.data.models.booking.validator.invalidCheckOut
import com.calretix.ember.data.models.booking.validator.invalidCheckOutBefore
import com.calretix.ember.data.models.booking.validator.unavailableWindow
import com.calretix.ember.data.models.booking_availability_conf.UnavailableStayWindow
import java.time.LocalDate

class ManagedHomeCheckOutValidator(
    private val context: ManagedHomeBookingContext,
    private val checkIn: LocalDate
): CheckOutValidator {

    private val cache = ResultCacher<LocalDate, Result<Boolean>> { date ->
        if (date > context.now && date > checkIn) {
            if (date > context.lastCheckoutAvailable) {
                return@ResultCacher Result.failure(BookingValidationError.invalidCheckOutBefore(context.lastCheckoutAvailable))
            }

            val stayWindow = LocalDateSpan(checkIn..date)

            context.unavailableWindows
                .filter { it.overlaps(stayWindow) }
                .filter {
                    when(it.type) {
                        // Booked windows are dropped when the stay touches them only at an edge,
                        // e.g. check-in Jun 10, check-out Jun 14 and a booking starting Jun 14;
                        // other window types never get this exemption.
                        UnavailableStayWindow.Type.BOOKED_SELF, UnavailableStayWindow.Type.BOOKED_OTHER, UnavailableStayWindow.Type.BOOKED_RENTAL -> {
                            return@filter !BookingExceptions.checkInEndOrCheckoutStartException(
                                checkIn, date, it
                            )
                        }
                        else -> return@filter true
                    }
                }
                .minByOrNull { it.type.rawValue }
                ?.also { return@ResultCacher Result.failure(BookingValidationError.unavailableWindow(it)) }

            return@ResultCacher Result.success(true)
        }
        Result.failure(BookingValidationError.invalidCheckOut)
    }

    override fun validate(checkOut: LocalDate): Result<Boolean> {
        return cache(checkOut)
    }


}
