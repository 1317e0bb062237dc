/*
 * Works out, from a calendar day and the selection, disabled and drafted rental flags, which
 * visual layers a day button shows and which content color it uses. Peak season views appear only
 * when the day has no stay variant and is not disabled, so any stay, OVERLAP included, hides them.
 * Drafted rental views are hidden on rented or disabled days. Every flag is computed once, when
 * the state is built.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import com.calretix.ember.presentation.ui.theme.darkBlue3
import com.calretix.ember.presentation.ui.theme.flexWeekMixBackground2
import com.calretix.ember.presentation.ui.theme.grey300
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.white

data class DayButtonState(
    val day: BookingCalendarDay,
    val isDisabled: Boolean = false,
    val selection: SelectionType? = null,
    val deletionHighlight: Boolean = false,
    val isDraftedRental: Boolean = false,
) {
    enum class SelectionType { END, MIDDLE }

    val showSelection: Boolean = selection != null

    val showSelectionEnd = selection == SelectionType.END
    val showSelectionMiddle = selection == SelectionType.MIDDLE

    val showStayViews = day.stayVariant != null
    val showStayEnd = showStayViews && day.stayVariant == BookingCalendarDay.StayVariant.END
    val showStayMiddle = showStayViews && day.stayVariant == BookingCalendarDay.StayVariant.MIDDLE
    val showStayOverlap = showStayViews && day.stayVariant == BookingCalendarDay.StayVariant.OVERLAP

    val showPeakSeasonSpanViews =
        !isDisabled && day.stayVariant == null && day.peakSeasonSpanVariant != null
    val showPeakSeasonSpanEnd =
        showPeakSeasonSpanViews && day.peakSeasonSpanVariant == BookingCalendarDay.PeakSeasonSpanVariant.END
    val showPeakSeasonMiddle =
        showPeakSeasonSpanViews && day.peakSeasonSpanVariant == BookingCalendarDay.PeakSeasonSpanVariant.MIDDLE

    val showRentedViews = day.isRented
    val showDraftedRentalViews = !isDisabled && !showRentedViews && isDraftedRental

    /**
     * The first matching branch wins. An END selection beats drafted rental, stay, rented and
     * disabled, and a disabled END selection gets primary500. A disabled day with no other marker
     * gets grey300, and null leaves the color unset.
     */
    val contentColor = when {
        showSelectionEnd -> if (isDisabled) primary500 else white
        showSelectionMiddle -> primary500
        showDraftedRentalViews -> flexWeekMixBackground2
        showStayViews -> darkBlue3
        showRentedViews -> white
        isDisabled -> grey300
        else -> null
    }
}
