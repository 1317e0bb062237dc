/*
 * Checks how taps on calendar days turn into check-in and check-out callbacks, and how each day is
 * marked for a given range. Each tap builds a fresh BookingCalendarState from the given check-in
 * and check-out. That state has no months, uses a validator over a context fixed to now, and has
 * callbacks that append to a shared log. Each test then reads back which callbacks fired and in
 * what order. A restricted day reports a DayRestriction instead, when a restriction callback is
 * given.
 */
package com.calretix.ember.presentation.components.booking.calendar

import com.calretix.ember.data.models.ValidationConf
import com.calretix.ember.data.models.booking.limited_home.LimitedHomeBookingContext
import com.calretix.ember.data.models.booking.limited_home.LimitedHomeBookingValidator
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockRestrictionsConf
import com.calretix.ember.presentation.components.booking.calendar_day.BookingCalendarDay
import com.calretix.ember.presentation.components.booking.calendar_day.DayButtonState.SelectionType
import com.calretix.ember.presentation.components.booking.calendar_day.DayRestriction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate

class BookingCalendarStateTest {
    /**
     * now is read once and passed into the context, so the validator and the dates below all count
     * from the same day.
     */
    private val now = LocalDate.now()
    private val home = createMockHome()
    private val context = LimitedHomeBookingContext(
        now = now,
        user = home.users.first(),
        home = home,
        restrictionsConfig = createMockRestrictionsConf(),
        availabilityConfig = createMockBookingAvailabilityConf(),
        validationConfig = ValidationConf(),
    )
    private val validator = LimitedHomeBookingValidator(context)

    /** The callbacks in the order they were called: "in" or "out" with the date passed. */
    private val calls = mutableListOf<Pair<String, LocalDate?>>()
    /**
     * Restrictions reported by taps on blocked days. The list is filled only when the state is
     * built with showRestrictions.
     */
    private val restrictions = mutableListOf<DayRestriction>()

    private fun state(checkIn: LocalDate?, checkOut: LocalDate?, showRestrictions: Boolean = false) =
        BookingCalendarState(
            data = BookingCalendarData(context, months = emptyList()),
            validator = validator,
            checkIn = checkIn,
            checkOut = checkOut,
            checkInOnClick = { calls += "in" to it },
            checkOutOnClick = { calls += "out" to it },
            restrictionOnClick = if (showRestrictions) ({ restrictions += it }) else null,
        )

    /**
     * Clears the log first, so the result holds only this tap's callbacks. The state is discarded
     * after the one tap.
     */
    private fun tap(checkIn: LocalDate?, checkOut: LocalDate?, date: LocalDate): List<Pair<String, LocalDate?>> {
        calls.clear()
        state(checkIn, checkOut).selectDay(BookingCalendarDay(date))
        return calls.toList()
    }

    /**
     * Offsets from now keep these dates in the future, away from past-day restrictions, whatever
     * day the test runs.
     */
    private val d10 = now.plusDays(10)
    private val d12 = now.plusDays(12)
    private val d14 = now.plusDays(14)
    private val d20 = now.plusDays(20)

    @Test
    fun tapsBuildARangeWithCheckInBeforeCheckOut() {
        // A first tap sets the check-in and then clears the check-out, in that order. A second,
        // later tap sets only the check-out.
        assertEquals(listOf("in" to d10, "out" to null), tap(null, null, d10))
        assertEquals(listOf("out" to d14), tap(d10, null, d14))
        // An earlier date swaps roles
        assertEquals(listOf("in" to d10, "out" to d14), tap(d14, null, d10))
        // Tapping the lone check-in clears it
        assertEquals(listOf("in" to null, "out" to null), tap(d10, null, d10))
    }

    @Test
    fun tapsOnAFullRange() {
        // The check-out becomes the check-in
        assertEquals(listOf("in" to d14, "out" to null), tap(d10, d14, d10))
        // Only the check-out is cleared
        assertEquals(listOf("out" to null), tap(d10, d14, d14))
        // Any other date, inside the range or not, starts over from it
        assertEquals(listOf("in" to d12, "out" to null), tap(d10, d14, d12))
        assertEquals(listOf("in" to d20, "out" to null), tap(d10, d14, d20))
    }

    @Test
    fun aRestrictedDayIsShownInsteadOfSelected() {
        // Yesterday is before now, so the validator blocks it. No check-in or check-out callback
        // fires, and one restriction is reported instead.
        state(null, null, showRestrictions = true).selectDay(BookingCalendarDay(now.minusDays(1)))

        assertEquals(emptyList<Pair<String, LocalDate?>>(), calls)
        assertEquals(1, restrictions.size)
    }

    @Test
    fun dayStatesMarkTheRangeAndRestrictions() {
        val range = state(d10, d14)

        // Both ends of the range are END, and the days inside are MIDDLE. Day 15, just past the
        // check-out, has no selection, and a past day is disabled.
        assertEquals(SelectionType.END, range.getDayButtonState(d10).selection)
        assertEquals(SelectionType.MIDDLE, range.getDayButtonState(d12).selection)
        assertEquals(SelectionType.END, range.getDayButtonState(d14).selection)
        assertNull(range.getDayButtonState(now.plusDays(15)).selection)
        assertTrue(range.getDayButtonState(now.minusDays(1)).isDisabled)
    }
}
