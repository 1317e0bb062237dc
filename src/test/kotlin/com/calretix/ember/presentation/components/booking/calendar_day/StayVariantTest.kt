/*
 * Checks how StayVariant.from places a day against stay spans: a span's first or last day gives
 * END, a day inside MIDDLE, the day one span ends and the next begins OVERLAP, and a day outside
 * all spans null.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import com.calretix.ember.common.LocalDateSpan
import com.calretix.ember.presentation.components.booking.calendar_day.BookingCalendarDay.StayVariant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.LocalDate

class StayVariantTest {
    private fun d(day: Int) = LocalDate.of(2025, 3, day)

    @Test
    fun endsMiddleAndOverlapOfStaySpans() {
        val first = LocalDateSpan(d(3), d(6))
        val second = LocalDateSpan(d(6), d(9))
        val spans = listOf(first, second)

        assertEquals(StayVariant.END, StayVariant.from(d(3), spans))
        assertEquals(StayVariant.MIDDLE, StayVariant.from(d(4), spans))
        // The check-out of one stay is the check-in of the next
        assertEquals(StayVariant.OVERLAP, StayVariant.from(d(6), spans))
        assertEquals(StayVariant.END, StayVariant.from(d(9), spans))
        assertNull(StayVariant.from(d(10), spans))
        // A span whose check-in and check-out fall on the same day still gives END when passed
        // alone rather than in a list.
        assertEquals(StayVariant.END, StayVariant.from(d(5), LocalDateSpan(d(5), d(5))))
    }
}
