package com.calretix.ember.data.models.booking.limited_home

import com.calretix.ember.common.LocalDateSpan
import com.calretix.ember.common.ResultCacher
import com.calretix.ember.data.models.booking.BookingRequest
import com.calretix.ember.data.models.booking.validator.BookingExceptions
import com.calretix.ember.data.models.booking.validator.BookingValidationError
import com.calretix.ember.data.models.booking.validator.CheckOutValidator
import com.calretix.ember.data.models.booking.validator.checkInEndOrCheckoutStartException
import com.calretix.ember.data.models.booking.validator.generic
import com.calretix.ember.data.models.booking.validator.holidayLimit
import com.calretix.ember.data.models.booking.validator.invalidCheckOut
import com.calretix.ember.data.models.booking.validator.maxNightsBookable
import com.calretix.ember.data.models.booking.validator.nightAllowance
import com.calretix.ember.data.models.booking.validator.outOfHolidaysException
import com.calretix.ember.data.models.booking.validator.outOfStaysException
import com.calretix.ember.data.models.booking.validator.peakSeasonAllowance
import com.calretix.ember.data.models.booking.validator.peakStayLimitException
import com.calretix.ember.data.models.booking.validator.plannedStayLimit
import com.calretix.ember.data.models.booking.validator.stayProximityException
import com.calretix.ember.data.models.booking.validator.staysTooClose
import com.calretix.ember.data.models.booking.validator.unavailableWindow
import com.calretix.ember.data.models.booking_availability_conf.Holiday
import com.calretix.ember.data.models.booking_availability_conf.NightsRestriction
import com.calretix.ember.data.models.booking_availability_conf.UnavailableStayWindow
import com.calretix.ember.data.models.expression_tree.ValidationFailure
import com.calretix.ember.extensions.time.daysBetween
import com.calretix.ember.extensions.time.toDays

import java.time.LocalDate
import kotlin.math.absoluteValue

/**
 * Validates check out dates for a limited home booking starting at [checkIn], so that no invalid stay
 * gets created. The stay validators provided by the context are run as well.
 */
class LimitedHomeCheckOutValidator(
    val context: LimitedHomeBookingContext,
    val checkIn: LocalDate,
) : CheckOutValidator {

    /**
     * The check out can go no later than the last available check out or the maximum bookable
     * nights after check in, whichever comes first; a check in on the 1st with 14 nights bookable
     * caps it at the 15th.
     */
    private val lastPossibleCheckOut: LocalDate = minOf(context.lastCheckoutAvailable, checkIn.plus(context.maxNightsBookable.toDays()))
    private val possibleRange: LocalDateSpan = LocalDateSpan(checkIn..lastPossibleCheckOut)
    private val possibleUnavailableWindows: List<UnavailableStayWindow> by lazy {
        val spanStart = possibleRange.spanStart
        // The window search reaches past the last possible check out by the range's own day count.
        // Booked self windows starting after the check out therefore stay available for the
        // proximity check further down.
        val spanEnd = possibleRange.spanEnd.plus(possibleRange.count().toDays())
        val span = LocalDateSpan(spanStart, spanEnd)
        context.unavailableWindows.filter { it overlaps span }
    }
    private val possibleNightsRestrictions: List<NightsRestriction> by lazy {
        context.nightsRestrictions.filter { it overlaps possibleRange }
    }
    private val possibleHolidays: List<Holiday> by lazy {
        context.holidays.filter { it overlaps possibleRange }
    }
    private val possiblePeakSeasons: List<LimitedHomeBookingPeakSeasonContext> by lazy {
        context.peakSeasonContexts.filter { it.overlaps(possibleRange) }
    }

    private val peakStayAllowanceViolations by lazy {
        ResultCacher<LocalDateSpan, LimitedHomeBookingPeakSeasonContext?> { span ->
            possiblePeakSeasons.firstOrNull { peakSeason ->
                val overlapCount = peakSeason.spans.count {
                    // Periods that only touch the stay, ending on its check in or starting on its
                    // check out, are not counted.
                    span overlaps it && span.spanStart != it.end && span.spanEnd != it.start
                }
                val combined = peakSeason.peakStayCount + overlapCount
                // A season is violated when its existing peak stays plus the overlapping periods
                // exceed its allowance; an allowance of 2 with 1 stay and 2 overlaps gives 2 - 3 <
                // 0. The first such season is returned, or null if none.
                peakSeason.peakStayAllowance - combined < 0
            }
        }
    }
    /**
     * Each check out date is validated once and then answered from the cache. The context and
     * check in are fixed for this validator, so a cached result stays valid.
     */
    private val cache = ResultCacher<LocalDate, Result<Boolean>> cache@{ date ->
        // Invalid unless the check out is after today and after the check in date
        if (date <= context.now || date <= checkIn) {
            return@cache Result.failure(BookingValidationError.invalidCheckOut)
        } else if (date > lastPossibleCheckOut) {
            return@cache Result.failure(BookingValidationError.maxNightsBookable(context.maxNightsBookable))
        }
        val stayRange: LocalDateSpan = LocalDateSpan(checkIn..date)
        // Outside of last minute stays, the range may not need more stays than are available
        val isLastMinuteStay = context.isLastMinuteStay(date)
        if (!isLastMinuteStay) {
            val numStays: Int = context.numStaysForRange(stayRange)
            if (numStays > context.staysAvailable.toInt()) {
                return@cache Result.failure(BookingValidationError.plannedStayLimit(
                    numStays,
                    context.staysAvailable,
                    context.nightsPerStay
                ))
            }
        }
        // A nights restriction covering the check out date caps the number of nights of the stay
        val nights = stayRange.nightCount
        // Only the first restriction containing the check out date is applied.
        possibleNightsRestrictions.firstOrNull { it.contains(date) }?.let { nightsRestriction: NightsRestriction ->
            if (nights > nightsRestriction.maxNights) {
                // The reported figure is the excess over the restriction; 10 nights against a
                // maximum of 7 reports 3.
                return@cache Result.failure(BookingValidationError.nightAllowance(
                    context.maxAnnualNights.toInt(),
                    (nightsRestriction.maxNights - nights).absoluteValue
                ))
            }
        }
        // Count the number of holidays in the selection
        val holidays = if (!context.isHolidayException(date)) possibleHolidays.count { stayRange.overlaps(it) } else 0
        // Validate the range does not exceed 1 holiday
        if (holidays > 1) {
            return@cache Result.failure(BookingValidationError.holidayLimit)
        }
        // Validate no other blocking unavailable window overlaps with the range
        val blockingWindows = possibleUnavailableWindows
            .asSequence()
            .filter { window -> window.overlaps(stayRange) }
            .filter { window -> 
                when (window.type) {
                    // stay proximity windows don't block when the stay proximity exception applies
                    UnavailableStayWindow.Type.STAY_PROXIMITY -> !BookingExceptions.stayProximityException(
                        window, checkIn
                    )
                    
                    // out of stays windows don't block when the out of stays exception applies
                    UnavailableStayWindow.Type.OUT_OF_STAYS -> !BookingExceptions.outOfStaysException(
                        isLastMinuteStay,
                        context.staysAvailable
                    )
                    
                    // holiday windows don't block when the out of holidays exception applies
                    UnavailableStayWindow.Type.HOLIDAY -> {
                        val out = context.now
                            .plus(context.holidayExceptionThreshold.toDays())
                        val date = BookingExceptions.outOfHolidaysException(
                            out,
                            date,
                            possibleHolidays.count { stayRange overlaps it },
                            context.editingStay?.holidays?.size ?: 0
                        )
                        !date
                    }
                    
                    // booked and flex windows don't block when checking in at their end or checking out at their start
                    UnavailableStayWindow.Type.BOOKED_OTHER,
                    UnavailableStayWindow.Type.FLEX_OTHER,
                    UnavailableStayWindow.Type.BOOKED_RENTAL ->  !BookingExceptions.checkInEndOrCheckoutStartException(checkIn, date, window)
                    
                    // peak stay limit windows don't block when the peak stay limit exception applies
                    UnavailableStayWindow.Type.PEAK_STAY_LIMIT -> !BookingExceptions.peakStayLimitException(
                        checkIn, 
                        date, 
                        window, 
                        isLastMinuteStay,
                        context.editingStay?.peakSeason != null
                    )
                    else -> true
                }
            }
        
        // When several windows block, the one whose type has the lowest raw value is reported.
        blockingWindows
            .minByOrNull { it.type.rawValue }?.let {
                return@cache Result.failure(BookingValidationError.unavailableWindow(it))
            }
        
        // validate stays are not too close
        val bookedSelf = possibleUnavailableWindows
            .asSequence()
            .filter { it.type == UnavailableStayWindow.Type.BOOKED_SELF }
        val nearestSelf = bookedSelf
            .minByOrNull { date.daysBetween(it.start) }
        
        // The stay is too close when the nearest own booking starts fewer days after the check out
        // than this stay has nights. A 4 night stay followed by an own booking 3 days later fails.
        if (nearestSelf != null && date.daysBetween(nearestSelf.start) < nights) {
            return@cache Result.failure(BookingValidationError.staysTooClose)
        }

        // check any peak season allowance issues
        peakStayAllowanceViolations(stayRange)?.let { 
            return@cache Result.failure(BookingValidationError.peakSeasonAllowance(it.nightsReleaseWindow))
        }
        
        // should be valid if we reach here, run against all validators
        try {
            // Fields that differ from the stay being edited are listed for the validators. Without
            // an edited stay, both check in and check out are listed.
            val invalid = mutableListOf<String>()
            if (context.editingStay?.checkIn != checkIn) {
                invalid.add("check_in")
            }
            if (context.editingStay?.checkOut != date) {
                invalid.add("check_out")
            }
            // The holiday flag is false whenever the holiday exception zeroed the count above.
            BookingRequest(
                context.user.id,
                context.ownership.id,
                context.home.id,
                holidays > 0,
                0,
                checkIn,
                date,
                false,
            ).validate(context.stayValidators, invalid)
                .getOrThrow()
                .let {
                    // A validator returning false without throwing is reported as a generic error.
                    if (!it) {
                        return@cache Result.failure(BookingValidationError.generic)
                    }
                }
        } catch (e: ValidationFailure) {
            // Only ValidationFailure is turned into an error result. Any other exception from
            // getOrThrow propagates to the caller.
            return@cache Result.failure(BookingValidationError(title = e.reason.title, body = e.reason.body))
        }
        Result.success(true)
    }

    override fun validate(checkOut: LocalDate): Result<Boolean> {
        return cache.invoke(checkOut)
    }
}
