/*
 * Checks how a calendar day button's flags pick its content colour and decide which peak-season
 * and drafted-rental markers it shows. Each case builds a DayButtonState over one fixed date and
 * reads the derived properties. Only the stay and peak variants, the rented, disabled and
 * drafted-rental flags, and the selection vary between cases.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import com.calretix.ember.presentation.components.booking.calendar_day.BookingCalendarDay.PeakSeasonSpanVariant
import com.calretix.ember.presentation.components.booking.calendar_day.BookingCalendarDay.StayVariant
import com.calretix.ember.presentation.components.booking.calendar_day.DayButtonState.SelectionType
import com.calretix.ember.presentation.ui.theme.darkBlue3
import com.calretix.ember.presentation.ui.theme.flexWeekMixBackground2
import com.calretix.ember.presentation.ui.theme.grey300
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.white
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate

class DayButtonStateTest {
    private val date = LocalDate.of(2025, 7, 4)

    /**
     * Every flag and variant defaults to off or null, so each case names only the inputs it tests.
     */
    private fun state(
        stay: StayVariant? = null,
        peak: PeakSeasonSpanVariant? = null,
        rented: Boolean = false,
        disabled: Boolean = false,
        selection: SelectionType? = null,
        draftedRental: Boolean = false,
    ) = DayButtonState(
        day = BookingCalendarDay(date, stayVariant = stay, peakSeasonSpanVariant = peak, isRented = rented),
        isDisabled = disabled,
        selection = selection,
        isDraftedRental = draftedRental,
    )

    @Test
    fun contentColorFollowsSelectionThenDraftedRentalThenStayThenRentedThenDisabled() {
        // An END selection alone gives white, but with disabled and rented also set it gives
        // primary500. A MIDDLE selection gives primary500 even over a stay's end.
        assertEquals(white, state(selection = SelectionType.END).contentColor)
        assertEquals(primary500, state(selection = SelectionType.END, disabled = true, rented = true).contentColor)
        assertEquals(primary500, state(selection = SelectionType.MIDDLE, stay = StayVariant.END).contentColor)
        // Without a selection, a drafted rental wins over a stay, a stay wins over rented, and
        // rented wins over disabled. Disabled alone gives grey300, and with nothing set there is
        // no colour at all.
        assertEquals(flexWeekMixBackground2, state(draftedRental = true, stay = StayVariant.MIDDLE).contentColor)
        assertEquals(darkBlue3, state(stay = StayVariant.OVERLAP, rented = true).contentColor)
        assertEquals(white, state(rented = true, disabled = true).contentColor)
        assertEquals(grey300, state(disabled = true).contentColor)
        assertNull(state().contentColor)
    }

    @Test
    fun peakSeasonMarkersHideOnDisabledDaysAndUnderStays() {
        // A peak-season span shows its end or middle marker. A disabled day, or a day under a
        // stay, hides all span markers.
        assertTrue(state(peak = PeakSeasonSpanVariant.END).showPeakSeasonSpanEnd)
        assertTrue(state(peak = PeakSeasonSpanVariant.MIDDLE).showPeakSeasonMiddle)
        assertFalse(state(peak = PeakSeasonSpanVariant.END, disabled = true).showPeakSeasonSpanViews)
        assertFalse(state(peak = PeakSeasonSpanVariant.MIDDLE, stay = StayVariant.MIDDLE).showPeakSeasonSpanViews)
    }

    @Test
    fun draftedRentalMarkersHideOnRentedAndDisabledDays() {
        // Drafted-rental markers show on a day with no other flag, but are hidden when the day is
        // rented or disabled.
        assertTrue(state(draftedRental = true).showDraftedRentalViews)
        assertFalse(state(draftedRental = true, rented = true).showDraftedRentalViews)
        assertFalse(state(draftedRental = true, disabled = true).showDraftedRentalViews)
    }
}
