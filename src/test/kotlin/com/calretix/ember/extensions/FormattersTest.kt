/*
 * Checks the app's text and date extension helpers against fixed inputs: ordinal suffixes,
 * currency, pluralizing templates, parsing of server date strings, zoned time formatting, day
 * counts and date ranges, and list update-or-append. Each test calls a helper directly with
 * literal values and compares its output, with no Android runtime involved. The default locale is
 * pinned to US before each test and restored after it, because currency symbols and am/pm text
 * depend on it.
 */
package com.calretix.ember.extensions

import com.calretix.ember.extensions.iterable.updateOrAppend
import com.calretix.ember.extensions.string.pluralize
import com.calretix.ember.extensions.string.toDate
import com.calretix.ember.extensions.string.toDateOrNull
import com.calretix.ember.extensions.string.toDateTimeOrNull
import com.calretix.ember.extensions.time.datesBetween
import com.calretix.ember.extensions.time.daysBetween
import com.calretix.ember.extensions.time.format
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeParseException
import java.util.Locale
import java.util.TimeZone

class FormattersTest {
    /**
     * The JVM's default locale as it was before the test, put back in tearDown so that later tests
     * in the same JVM see it unchanged.
     */
    private lateinit var savedLocale: Locale

    @Before
    fun setUp() {
        savedLocale = Locale.getDefault()
        Locale.setDefault(Locale.US)
    }

    @After
    fun tearDown() = Locale.setDefault(savedLocale)

    @Test
    fun ordinalSuffixFollowsTheLastDigitsWithTeensAsTh() {
        // Teens always take "th", whatever their last digit: 11, 12, 13, 111, 112 and 213 all end
        // in "th". Other numbers, such as 21, 101 and -1, follow their last digit.
        val got = listOf(1, 2, 3, 4, 11, 12, 13, 21, 22, 23, 101, 111, 112, 213, -1)
            .map { "$it${it.ordinalSuffix}" }
        assertEquals(
            listOf("1st", "2nd", "3rd", "4th", "11th", "12th", "13th", "21st", "22nd", "23rd",
                "101st", "111th", "112th", "213th", "-1st"),
            got
        )
    }

    @Test
    fun currencyDropsCentsByDefaultRoundingHalfEven() {
        // Cents are dropped, and halves round to the even neighbour: 1234.5 goes down to 1234, and
        // 1235.5 goes up to 1236. The ".50" is kept only when maximumFractionDigits is set to 2.
        assertEquals("$1,234", 1234.formatCurrency())
        assertEquals("$1,234", 1234.5f.formatCurrency())
        assertEquals("$1,236", 1235.5f.formatCurrency())
        assertEquals("$1,234.50", 1234.5f.formatCurrency(maximumFractionDigits = 2))
    }

    @Test
    fun pluralizePicksTheFormByCount() {
        assertEquals("1 night", "1 night%{s}".pluralize(1))
        assertEquals("3 nights", "3 night%{s}".pluralize(3))
        // By default, a count of zero takes the singular form, and zeroCountsAsMultiple switches
        // it to the plural. A "%{plural|singular}" block picks its own words, and every block in
        // the string follows the one count passed.
        assertEquals("0 night", "0 night%{s}".pluralize(0))
        assertEquals("0 nights", "0 night%{s}".pluralize(0, zeroCountsAsMultiple = true))
        assertEquals("1 child, 1 stay", "1 %{children|child}, 1 stay%{s}".pluralize(1))
        assertEquals("2 children, 2 stays", "2 %{children|child}, 2 stay%{s}".pluralize(2))
    }

    @Test
    fun datesParseFromEachServerFormat() {
        assertEquals(LocalDate.of(2024, 3, 5), "2024-03-05".toDate())
        // A date that has a time part still parses as a plain date, and the time is dropped.
        assertEquals(LocalDate.of(2024, 3, 5), "2024-03-05T10:20:30".toDateOrNull())
        assertEquals(LocalDateTime.of(2024, 3, 5, 10, 20, 30), "2024-03-05 10:20:30".toDateTimeOrNull())
        assertEquals(LocalDateTime.of(2024, 3, 5, 10, 20, 30, 123_000_000),
            "2024-03-05T10:20:30.123".toDateTimeOrNull())
        // A date alone parses as a date-time at midnight, and a slash-separated date gives null.
        // toDate throws DateTimeParseException where the OrNull forms return null.
        assertEquals(LocalDateTime.of(2024, 3, 5, 0, 0), "2024-03-05".toDateTimeOrNull())
        assertNull("03/05/2024".toDateOrNull())
        try {
            "not a date".toDate()
            throw AssertionError("expected DateTimeParseException")
        } catch (expected: DateTimeParseException) {
        }
    }

    @Test
    fun aZonedTimeIsFormattedInItsOwnZone() {
        val savedZone = TimeZone.getDefault()
        // The JVM zone is set to UTC so that a formatter falling back to the system zone would
        // print a different hour. 16:00 in Denver in January must come out as 4:00 with MST. The
        // finally block restores the zone even when the assertion fails.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            val checkIn = ZonedDateTime.of(2024, 1, 15, 16, 0, 0, 0, ZoneId.of("America/Denver"))
            assertEquals("4:00p.m. MST", checkIn.format("h:mma z"))
        } finally {
            TimeZone.setDefault(savedZone)
        }
    }

    @Test
    fun daysAndDatesBetween() {
        val start = LocalDate.of(2024, 2, 27)
        val end = LocalDate.of(2024, 3, 2)
        // 2024 is a leap year, so 27 February to 2 March spans 4 days (27, 28, 29, 1, then 2).
        // Swapping the ends gives -4.
        assertEquals(4, start.daysBetween(end))
        assertEquals(-4, end.daysBetween(start))
        // By default both ends are included, giving 5 dates. inclusive = false drops the end date
        // and leaves 27, 28, 29 February and 1 March, so index 2 is 29 February. A start after the
        // end gives an empty list.
        assertEquals(5, start.datesBetween(end).size)
        assertEquals(LocalDate.of(2024, 2, 29), start.datesBetween(end, inclusive = false)[2])
        assertEquals(4, start.datesBetween(end, inclusive = false).size)
        assertEquals(emptyList<LocalDate>(), end.datesBetween(start))
    }

    @Test
    fun updateOrAppendReplacesTheFirstMatchOrAppends() {
        val list = listOf(1, 2, 3, 2)
        // Only the first element equal to 2 is replaced: index 1 changes, index 3 does not. With
        // no match, the value is appended instead. The source list is left as it was, so the
        // helper returns a new list.
        assertEquals(listOf(1, 20, 3, 2), list.updateOrAppend(20) { it == 2 })
        assertEquals(listOf(1, 2, 3, 2, 9), list.updateOrAppend(9) { it == 9 })
        assertEquals(listOf(1, 2, 3, 2), list)
    }
}
