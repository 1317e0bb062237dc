/*
 * Checks which dates the limited, managed and flex booking validators accept, reading each
 * rejection by the title of the BookingValidationError it throws. Every date counts from a fixed
 * now and a day 100 days later, so results do not depend on when the test runs. limited and
 * availability build a limited-home context from mock home, restrictions and availability data
 * with optional windows, night restrictions, holidays and peak seasons; the managed and flex cases
 * build theirs inline. failure and checkOutTitle turn a validation into "passed" or the error
 * title, so each assertion compares one string.
 */
package com.calretix.ember.data.models.booking

import com.calretix.ember.data.models.ValidationConf
import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingValidator
import com.calretix.ember.data.models.booking.limited_home.LimitedHomeBookingContext
import com.calretix.ember.data.models.booking.managed_home.ManagedHomeBookingContext
import com.calretix.ember.data.models.booking.validator.BookingValidationError
import com.calretix.ember.data.models.booking.validator.BookingValidator
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.booking_availability_conf.Holiday
import com.calretix.ember.data.models.booking_availability_conf.NightsRestriction
import com.calretix.ember.data.models.booking_availability_conf.PeakSeason
import com.calretix.ember.data.models.booking_availability_conf.UnavailableStayWindow.Type
import com.calretix.ember.data.models.home.HomeType
import com.calretix.ember.data.models.home.PeakSeason as HomePeakSeason
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockHomeUser
import com.calretix.ember.debug.createMockOwnership
import com.calretix.ember.debug.createMockPeakSeason
import com.calretix.ember.debug.createMockRestrictionsConf
import com.calretix.ember.debug.createMockUnavailableWindow
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The booking rules of limited, managed and flex homes, through the contexts' own validators. The
 * mock restrictions give an owner of one share in eight: 14 bookable nights, 7 nights per stay, a
 * 30-day holiday exception and a 14-day last-minute threshold.
 */
class BookingValidatorTest {
    private val now = LocalDate.of(2030, 1, 1)
    private val ownership = createMockOwnership(id = "group-1")
    private val user = createMockHomeUser(groupID = "group-1")
    private val day = now.plusDays(100)

    private fun limited(
        conf: BookingAvailabilityConf = availability(),
        homePeakSeasons: List<HomePeakSeason> = listOf(),
    ) = LimitedHomeBookingContext(
        now = now,
        user = user,
        home = createMockHome(ownership = listOf(ownership), users = listOf(user), peakSeasons = homePeakSeasons),
        restrictionsConfig = createMockRestrictionsConf(),
        availabilityConfig = conf,
        validationConfig = ValidationConf(),
    ).validator()

    /**
     * The last available checkout, a year after now, lies past every stay the limited tests try,
     * so only the rule under test can reject.
     */
    private fun availability(
        windows: List<com.calretix.ember.data.models.booking_availability_conf.UnavailableStayWindow> = listOf(),
        nightsRestrictions: List<NightsRestriction> = listOf(),
        holidays: List<Holiday> = listOf(),
        peakSeasons: List<PeakSeason> = listOf(),
    ) = createMockBookingAvailabilityConf(
        lastCheckoutAvailable = now.plusYears(1),
        unavailableStayWindows = windows,
        nightsRestrictions = nightsRestrictions,
        holidays = holidays,
        peakSeasons = peakSeasons,
    )

    /**
     * Only BookingValidationError is caught; any other exception still fails the test, and a
     * validation that returns normally reads as "passed".
     */
    private fun failure(block: () -> Unit): String =
        try {
            block()
            "passed"
        } catch (e: BookingValidationError) {
            e.title
        }

    /**
     * Validates a stay from checkIn for the given nights through the two-date validate; 0 nights
     * makes checkout equal check-in.
     */
    private fun BookingValidator.checkOutTitle(checkIn: LocalDate, nights: Long) =
        failure { validate(checkIn, checkIn.plusDays(nights)) }

    @Test
    fun limitedHomeCheckInAndCheckOut() {
        val validator = limited()
        // A check-in on now itself is refused, while one 100 days out passes.
        assertEquals("Invalid check in", failure { validator.validate(now) })
        assertEquals("passed", failure { validator.validate(day) })
        assertEquals("Invalid Check Out", validator.checkOutTitle(day, 0))
        // 14 nights pass and 15 fail with the max-length title, so in this setup the limit sits at
        // 14.
        assertEquals("passed", validator.checkOutTitle(day, 14))
        assertEquals("Exceeds max stay length", validator.checkOutTitle(day, 15))
    }

    @Test
    fun limitedHomeNightAllowanceAndStaysTooClose() {
        // With NightsRestriction(3, day, day + 30), a 4-night stay from day is refused and a
        // 3-night one passes.
        val restricted = limited(availability(nightsRestrictions = listOf(NightsRestriction(3, day, day.plusDays(30)))))
        assertEquals("Exceeds night allowance", restricted.checkOutTitle(day, 4))
        assertEquals("passed", restricted.checkOutTitle(day, 3))

        // An own stay two days after a four-night stay is too close; eight days after is not.
        val ownStay = { gap: Long ->
            limited(availability(listOf(createMockUnavailableWindow(Type.BOOKED_SELF, day.plusDays(4 + gap), day.plusDays(8 + gap)))))
        }
        // The 4-night stay checks out on day + 4; gap 2 puts the own stay at day + 6 to day + 10,
        // gap 8 at day + 12 to day + 16.
        assertEquals("Stays are too close", ownStay(2).checkOutTitle(day, 4))
        assertEquals("passed", ownStay(8).checkOutTitle(day, 4))
    }

    @Test
    fun limitedHomeHolidayLimitAppliesOutsideTheExceptionWindow() {
        val holidays = { from: LocalDate ->
            listOf(Holiday("A", from.plusDays(1), from.plusDays(2)), Holiday("B", from.plusDays(4), from.plusDays(5)))
        }
        // The holidays fall on from + 1 and from + 4, both inside a 7-night stay from from; 100
        // days out that stay is refused.
        assertEquals("Exceeds holiday limit", limited(availability(holidays = holidays(day))).checkOutTitle(day, 7))
        val soon = now.plusDays(5)
        // The same pattern starting five days after now passes.
        assertEquals("passed", limited(availability(holidays = holidays(soon))).checkOutTitle(soon, 7))
    }

    @Test
    fun limitedHomeUnavailableWindows() {
        val other = createMockUnavailableWindow(Type.BOOKED_OTHER, day.plusDays(3), day.plusDays(6), title = "Booked")
        val validator = limited(availability(listOf(other)))
        // The error title is the window's own; a check-in on day + 4 lies inside day + 3 to day +
        // 6, as does a stay ending on day + 5.
        assertEquals("Booked", failure { validator.validate(day.plusDays(4)) })
        assertEquals("Booked", validator.checkOutTitle(day, 5))
        // Back to back: checking out on the day the other stay checks in is allowed.
        assertEquals("passed", validator.checkOutTitle(day, 3))
    }

    @Test
    fun limitedHomePeakStayLimit() {
        // The season runs day to day + 27; its first span is already booked by group-1's stay s1,
        // the second, day + 7 to day + 14, is open.
        val season = createMockPeakSeason(
            start = day,
            end = day.plusDays(27),
        ).copy(
            spans = listOf(
                PeakSeason.Span(day, day.plusDays(7), isBooked = true, groupID = "group-1", stayID = "s1"),
                PeakSeason.Span(day.plusDays(7), day.plusDays(14)),
            ),
        )
        val validator = limited(
            availability(peakSeasons = listOf(season)),
            listOf(HomePeakSeason(season.id, season.name, maxStaysPerShare = 1, nightsReleaseWindow = 14)),
        )
        // With maxStaysPerShare = 1 and group-1 already holding s1, a check-in on day + 10 and a
        // stay from day + 8 are refused, while day + 20 to day + 23, past the listed spans,
        // passes.
        assertEquals("Peak stay limit", failure { validator.validate(day.plusDays(10)) })
        assertEquals("Peak stay limit", validator.checkOutTitle(day.plusDays(8), 3))
        assertEquals("passed", validator.checkOutTitle(day.plusDays(20), 3))
    }

    @Test
    fun managedHomeLastCheckOutAndWindows() {
        val blackout = createMockUnavailableWindow(Type.BLACKOUT, day.plusDays(5), day.plusDays(9), title = "Closed")
        // Here the last available checkout is day + 30 and a blackout titled Closed covers day + 5
        // to day + 9.
        val validator = ManagedHomeBookingContext(
            now = now,
            home = createMockHome(homeType = HomeType.MANAGED, ownership = listOf(ownership), users = listOf(user)),
            availabilityConfig = createMockBookingAvailabilityConf(
                lastCheckoutAvailable = day.plusDays(30),
                unavailableStayWindows = listOf(blackout),
            ),
            user = user,
            stays = listOf(),
        ).validator()
        assertEquals("Invalid check in", failure { validator.validate(now) })
        assertEquals("Closed", failure { validator.validate(day.plusDays(6)) })
        // Six nights from day end on day + 6, inside the blackout; four nights end on day + 4,
        // before it.
        assertEquals("Closed", validator.checkOutTitle(day, 6))
        assertEquals("passed", validator.checkOutTitle(day, 4))
        // Checkout on day + 35 lies past the last available checkout, day + 30.
        assertEquals("Invalid Check Out", validator.checkOutTitle(day.plusDays(10), 25))
    }

    @Test
    fun flexHomeSelectionAndWindows() {
        val own = createMockUnavailableWindow(Type.BOOKED_SELF, day, day.plusDays(3))
        // A FLEX_OTHER window wholly inside the selection is dropped by the context.
        val flexOther = createMockUnavailableWindow(Type.FLEX_OTHER, day.plusDays(1), day.plusDays(3), title = "Other owner")
        val blackout = createMockUnavailableWindow(Type.BLACKOUT, day.plusDays(5), day.plusDays(9), title = "Closed")
        // The flex validator is built directly from a context whose selection runs day to day +
        // 13.
        val validator = FlexHomeBookingValidator(FlexHomeBookingContext(
            now = now,
            start = day,
            end = day.plusDays(13),
            home = createMockHome(homeType = HomeType.FLEX),
            availabilityConfig = createMockBookingAvailabilityConf(
                lastCheckoutAvailable = now.plusYears(1),
                unavailableStayWindows = listOf(own, flexOther, blackout),
            ),
        ))
        assertEquals("Invalid date selection", failure { validator.validate(day.minusDays(1)) })
        // A check-in on day + 1 passes although the own BOOKED_SELF window and the dropped
        // FLEX_OTHER one both cover it.
        assertEquals("passed", failure { validator.validate(day.plusDays(1)) })
        assertEquals("Closed", failure { validator.validate(day.plusDays(6)) })
        // Four nights from day span the own and FLEX_OTHER windows and still pass.
        assertEquals("passed", validator.checkOutTitle(day, 4))
        assertEquals("Closed", validator.checkOutTitle(day, 6))
        // A stay that spans the whole blackout, checking out after it ends, is blocked as well.
        assertEquals("Closed", validator.checkOutTitle(day, 11))
        // Checkout on day + 14 is one day past the selection's end.
        assertEquals("Invalid date selection", validator.checkOutTitle(day, 14))
    }
}
