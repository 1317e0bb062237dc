/*
 * Turns the check-in and check-out selection, together with a booking validator, into per-day
 * button states and tap handling. The state never changes itself. selectDay either reports a
 * restriction or works out the new selection and passes it to checkInOnClick and checkOutOnClick,
 * and the caller must supply a new state. getDayButtonState uses the same restriction check to
 * disable days and mark the selected range.
 */
package com.calretix.ember.presentation.components.booking.calendar

import androidx.compose.runtime.Stable
import com.calretix.ember.data.models.booking.validator.BookingValidationError
import com.calretix.ember.data.models.booking.validator.BookingValidator
import com.calretix.ember.data.models.booking_availability_conf.PeakSeason
import com.calretix.ember.presentation.components.booking.calendar_day.BookingCalendarDay
import com.calretix.ember.presentation.components.booking.calendar_day.DayButtonState
import com.calretix.ember.presentation.components.booking.calendar_day.DayRestriction
import java.time.LocalDate

@Stable
data class BookingCalendarState(
    val data: BookingCalendarData,
    val validator: BookingValidator,
    val checkIn: LocalDate? = null,
    val checkOut: LocalDate? = null,
    val checkInOnClick: ((LocalDate?) -> Unit)? = null,
    val checkOutOnClick: ((LocalDate?) -> Unit)? = null,
    val monthHeaderOnClick: ((BookingCalendarMonth) -> Unit)? = null,
    val restrictionOnClick: ((DayRestriction) -> Unit)? = null,
    val peakSeasonInfoOnClick: ((PeakSeason) -> Unit)? = null,
) {
    /**
     * while a checkout date is being chosen (check-in set, no checkout yet) show all restrictions,
     * otherwise hide restrictions of type OTHER
     */
    private val visibleRestrictions: Set<DayRestriction.Type> get() =
        if (checkIn == null || checkOut != null) DayRestriction.Type.values().toSet() - DayRestriction.Type.OTHER
        else DayRestriction.Type.values().toSet()

    /**
     * While only check-in is set, it validates the whole stay between the date and check-in, so a
     * date before check-in is checked as the range it would form. Otherwise it validates the date
     * alone. Error types with no matching restriction type become OTHER, and any other exception
     * becomes a generic restriction whose body is the exception's text.
     */
    private fun getRestrictionForDate(date: LocalDate): DayRestriction? {
        // if the date has been selected, don't return a restriction even if it would be invalid (ie it could be booked by other)
        if (date == checkIn || date == checkOut) return null

        return try {
            if (checkIn != null && checkOut == null) {
                validator.validate(
                    minOf(date, checkIn),
                    maxOf(date, checkIn)
                )
            } else {
                validator.validate(date)
            }

            // Reaching this point means validate threw nothing.
            null
        } catch (e: BookingValidationError) {
            DayRestriction(
                type = when (e.type) {
                    BookingValidationError.Type.INVALID_CHECK_IN -> DayRestriction.Type.INVALID_CHECK_IN
                    BookingValidationError.Type.BOOKED_BY_OTHER -> DayRestriction.Type.BOOKED_BY_OTHER
                    BookingValidationError.Type.BLACKOUT -> DayRestriction.Type.BLACKOUT
                    else -> DayRestriction.Type.OTHER
                },
                title = e.title,
                body = e.body,
                additionalDetails = e.additionalDetails
            )
        } catch (e: Exception) {
            DayRestriction(
                title = "Oops, something went wrong",
                body = "$e"
            )
        }
    }

    /**
     * When restrictionOnClick is null, a restricted date still goes on to selectDate.
     */
    fun selectDay(day: BookingCalendarDay) {
        val restriction = getRestrictionForDate(day.date)

        // if there is a restriction for the date, and an action for showing restriction dialogs,
        // show it, otherwise attempt to select the date
        if (restriction != null && restrictionOnClick != null) {
            restrictionOnClick.invoke(restriction)
        } else {
            selectDate(day.date)
        }
    }

    /**
     * Reports the check-in callback before the check-out one. With check-in 10 and check-out 14,
     * tapping 10 makes 14 the check-in, tapping 14 clears check-out, and tapping any other date
     * starts over from that date. With only check-in 10, tapping 10 clears both, 7 gives 7 to 10,
     * and 12 sets check-out 12.
     */
    private fun selectDate(date: LocalDate) {
        val checkInDate = checkIn
        if (checkInDate != null) {
            if (date == checkInDate) {
                val checkOutDate = checkOut
                if (checkOutDate != null) {
                    checkInOnClick?.invoke(checkOutDate)
                    checkOutOnClick?.invoke(null)
                } else {
                    checkInOnClick?.invoke(null)
                    checkOutOnClick?.invoke(null)
                }
            } else {
                val checkOutDate = checkOut
                if (checkOutDate != null) {
                    if (date == checkOutDate) {
                        checkOutOnClick?.invoke(null)
                    } else {
                        checkInOnClick?.invoke(date)
                        checkOutOnClick?.invoke(null)
                    }
                } else {
                    if (date < checkInDate) {
                        checkInOnClick?.invoke(date)
                        checkOutOnClick?.invoke(checkInDate)
                    } else {
                        checkOutOnClick?.invoke(date)
                    }
                }
            }
        } else {
            checkInOnClick?.invoke(date)
            checkOutOnClick?.invoke(null)
        }
    }

    /**
     * Check-in and check-out are never disabled, because getRestrictionForDate returns null for
     * them. With check-in 10 and check-out 14, days 11 to 13 get MIDDLE; while only check-in is
     * set, no day does.
     */
    fun getDayButtonState(date: LocalDate): DayButtonState {
        return DayButtonState(
            day = data.getBookingCalendarDay(date),
            isDisabled = getRestrictionForDate(date)?.let { visibleRestrictions.contains(it.type) } ?: false,
            selection = when {
                date == checkIn || date == checkOut -> DayButtonState.SelectionType.END
                checkIn != null && checkOut != null && date > checkIn && date < checkOut -> DayButtonState.SelectionType.MIDDLE
                else -> null
            },
            isDraftedRental = data.context.isDraftedRental(date)
        )
    }
}
