/*
 * Decides whether a date is an acceptable check-in for a limited home, returning success(true) or
 * a failure that carries a BookingValidationError. validate passes the date to a ResultCacher
 * lambda, which runs its checks in a fixed order and stops at the first failure. The checks are:
 * the earliest allowed check-in, unavailable windows that no booking exception lifts,
 * zero-allowance nights restrictions, and peak season allowances. Every input comes from the
 * shared LimitedHomeBookingContext.
 */
package com.calretix.ember.data.models.booking.limited_home

import com.calretix.ember.common.ResultCacher
import com.calretix.ember.data.models.booking.validator.BookingExceptions
import com.calretix.ember.data.models.booking.validator.BookingValidationError
import com.calretix.ember.data.models.booking.validator.CheckInValidator
import com.calretix.ember.data.models.booking.validator.checkInEndOrCheckoutStartException
import com.calretix.ember.data.models.booking.validator.bookedOtherCheckInException
import com.calretix.ember.data.models.booking.validator.invalidCheckInAfter
import com.calretix.ember.data.models.booking.validator.nightAllowance
import com.calretix.ember.data.models.booking.validator.outOfHolidaysException
import com.calretix.ember.data.models.booking.validator.outOfStaysException
import com.calretix.ember.data.models.booking.validator.peakSeasonAllowance
import com.calretix.ember.data.models.booking.validator.peakStayLimitException
import com.calretix.ember.data.models.booking.validator.stayProximityException
import com.calretix.ember.data.models.booking.validator.unavailableWindow
import com.calretix.ember.data.models.booking_availability_conf.UnavailableStayWindow
import com.calretix.ember.extensions.time.toDays

import java.time.LocalDate

class LimitedHomeCheckInValidator(
    val context: LimitedHomeBookingContext
): CheckInValidator {

    /**
     * Only restrictions whose maxNights is below 1 are kept, so only these can block a check-in
     * here.
     */
    private val nightsRestrictions by lazy { context.nightsRestrictions.filter { it.maxNights < 1 } }

    /**
     * Maps a date to the first peak season context whose allowance would go negative for it, or
     * null when no context does.
     */
    val peakStayAllowanceViolations by lazy {
        ResultCacher<LocalDate, LimitedHomeBookingPeakSeasonContext?> { date ->
            context.peakSeasonContexts.firstOrNull { peakRestriction ->
                val dateIsDoubleBooked = peakRestriction.spans.any {
                    it.contains(date) && date != peakRestriction.spanStart && date != peakRestriction.spanEnd
                }
                // The date adds one stay only when it lies inside a span and is neither spanStart
                // nor spanEnd. With allowance 2 and count 2, a date in the middle of a span gives
                // 2 - 3 = -1, a violation. On spanStart it gives 0, which is not a violation.
                val noStaysAvailable = peakRestriction.peakStayAllowance - (peakRestriction.peakStayCount + (if (dateIsDoubleBooked) 1 else 0)) < 0
                noStaysAvailable
            }
        }
    }

    /**
     * The first failure returned wins, so a date before firstAvailableCheckIn is reported as that
     * even if it also falls inside a window.
     */
    private val cache = ResultCacher<LocalDate, Result<Boolean>> { checkIn ->
        if (checkIn < context.firstAvailableCheckIn) return@ResultCacher Result.failure(BookingValidationError.invalidCheckInAfter(context.firstAvailableCheckIn))

        // Computed once and shared by the OUT_OF_STAYS and PEAK_STAY_LIMIT exception checks.
        val lastMinuteStay = context.isLastMinuteStay(checkIn)

        // The second sort is stable, so windows of the same type keep the start order from
        // sortedBy. The window reported is the earliest-starting one of the first type in that
        // order.
        context.unavailableWindows.asSequence()
            .filter { it.contains(checkIn) }
            .filter {
                // Keeps only the windows that no booking exception lifts for this check-in date
                when (it.type) {
                    UnavailableStayWindow.Type.STAY_PROXIMITY -> !BookingExceptions.stayProximityException(it, checkIn)
                    UnavailableStayWindow.Type.OUT_OF_STAYS -> !BookingExceptions.outOfStaysException(
                        lastMinuteStay,
                        context.staysAvailable
                    )
                    UnavailableStayWindow.Type.HOLIDAY -> !BookingExceptions.outOfHolidaysException(
                        threshold = context.now.plus(context.holidayExceptionThreshold.toDays()),
                        date = checkIn,
                        selectedHolidays = context.holidays.count { it.contains(checkIn) },
                        remainingHolidays = context.editingStay?.holidays?.size ?: 0
                    )
                    UnavailableStayWindow.Type.BOOKED_OTHER,
                    UnavailableStayWindow.Type.BOOKED_RENTAL -> !BookingExceptions.bookedOtherCheckInException(checkIn, it, context.unavailableWindows)
                    UnavailableStayWindow.Type.FLEX_OTHER -> !BookingExceptions.checkInEndOrCheckoutStartException(checkIn, checkIn, it)
                    UnavailableStayWindow.Type.PEAK_STAY_LIMIT -> !BookingExceptions.peakStayLimitException(
                        checkIn,
                        checkIn,
                        it,
                        lastMinuteStay,
                        context.editingStay?.peakSeason != null
                    )
                    else -> true
                }
            }.sortedBy { it.start }
            // Blackout windows go last; the others are ordered by their type's raw value
            .sortedWith { first, second ->
                when {
                    first.type == UnavailableStayWindow.Type.BLACKOUT -> 1
                    second.type == UnavailableStayWindow.Type.BLACKOUT -> -1
                    else -> first.type.rawValue.compareTo(second.type.rawValue)
                }
            }.firstOrNull()?.let { return@ResultCacher Result.failure(BookingValidationError.unavailableWindow(it)) }

        val nightsRestriction = nightsRestrictions.firstOrNull { it.contains(checkIn) }
        // nextAvailableDate is the end of the matched restriction, and maxAnnualNights is narrowed
        // to Int for the error.
        if (nightsRestriction != null) return@ResultCacher Result.failure(BookingValidationError.nightAllowance(maxAnnualNights = context.maxAnnualNights.toInt(), nextAvailableDate = nightsRestriction.end))

        peakStayAllowanceViolations(checkIn)?.let {
            return@ResultCacher Result.failure(BookingValidationError.peakSeasonAllowance(it.nightsReleaseWindow))
        }

        Result.success(true)
    }

    override fun validate(checkIn: LocalDate): Result<Boolean> = cache(checkIn)
}
