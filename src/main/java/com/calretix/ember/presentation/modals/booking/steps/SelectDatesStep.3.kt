package com.calretix.ember.presentation.modals.booking.steps

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calretix.ember.common.formatPlannedStayNightsText
import com.calretix.ember.common.overlaps
import com.calretix.ember.data.models.booking.CalendarBasedBookingContext
import com.calretix.ember.extensions.string.pluralize
import com.calretix.ember.extensions.time.daysBetween
import com.calretix.ember.extensions.time.format
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey100
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.grey700
import com.calretix.ember.presentation.ui.theme.suisse

import java.time.LocalDate

private const val CREATE_TITLE_LABEL = "Book a stay"
private const val EDIT_TITLE_LABEL = "Edit stay"
private const val NEXT_BTN = "Next"
private const val CLEAR_SELECTION_BTN = "Clear selection"
/**
 * "%numAvailable" is replaced with the count first, then pluralize resolves "%{s}" using that same
 * count.
 */
private const val AVAILABLE_STAYS_SUBTITLE = "%numAvailable available planned stay%{s}"

@Composable
fun SelectDatesStepHeader(
    modifier: Modifier = Modifier,
    variant: SelectDatesStepVariant,
    context: CalendarBasedBookingContext,
    checkIn: LocalDate?,
    checkOut: LocalDate?,
    closeOnClick: () -> Unit
) {

    // set up date range header from check-in/checkout
    val headerLabel = if (context.hasRestrictions) {
        // Both ends must be set before nights, stays, holidays or peak seasons are worked out;
        // otherwise the generic availability subtitle is shown.
        val hasDates = checkIn != null && checkOut != null
        if (hasDates) {
            val numSelectedNights = daysBetween(checkIn!!, checkOut!!)
            // A last-minute checkout always reports zero available stays, whatever the range
            // holds.
            val availableStays =
                if (context.isLastMinuteStay(checkOut)) 0 else context.numStaysForRange(checkIn..checkOut)
            var s = String.formatPlannedStayNightsText(numSelectedNights, availableStays)
            // Each holiday in the range is appended in order, separated by " • ".
            context.holidaysInRange(checkIn, checkOut).forEach { s += " • ${it.name}" }

            // The peak-stay count decides whether a peak season is named at all; only the first
            // overlapping peak season is appended.
            val overlapsPeakSeason = context.numPeakStaysForRange(checkIn..checkOut) > 0
            if (overlapsPeakSeason) {
                val peakSeason = context.peakSeasonContexts.find {
                    (checkIn..checkOut).overlaps(it)
                }
                // The lookup can still come back empty even when the count is positive, so no name
                // is added then.
                if (peakSeason != null) {
                    s += " • ${peakSeason.name}"
                }
            }

            s
        } else {
            // default label if dates are not set
            AVAILABLE_STAYS_SUBTITLE
                .replace("%numAvailable", context.staysAvailable.toString())
                .pluralize(context.staysAvailable ?: 0)
        }
    } else {
        // Order matters: the checkout branch is only reached with a check-in set, and the three
        // format branches assume both dates are set.
        when {
            checkIn == null -> "Select a check-in date"
            checkOut == null -> "Select a checkout date"
            // Different years show the year on both ends, as "MMM d, yyyy - MMM d, yyyy".
            checkIn.year != checkOut.year -> "${checkIn.format("MMM d, yyyy")} - ${
                checkOut.format(
                    "MMM d, yyyy"
                )
            }"

            // The same year but different months shows the year once at the end, as "MMM d - MMM
            // d, yyyy".
            checkIn.month != checkOut.month -> "${checkIn.format("MMM d")} - ${
                checkOut.format(
                    "MMM d, yyyy"
                )
            }"

            else -> "${checkIn.format("MMM d")} - ${checkOut.format("d, yyyy")}"
        }
    }
    Column(
        modifier = modifier
            .background(grey100)
            .padding(horizontal = 24.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // title and close button row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = variant.getTitleLabel(),
                color = grey700,
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = suisse,
                textAlign = TextAlign.Start
            )
            IconButton(onClick = closeOnClick, content = {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "",
                    tint = grey500
                )
            })
        }

        // dates label
        Text(
            text = headerLabel,
            color = grey500,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = suisse,
            textAlign = TextAlign.Start
        )
    }
}

@Preview
@Composable
private fun SelectDatesStep_Preview() {
    EmberTheme {
        Column {

            // hybrid booking context
            // does not restrict stays
            // daycare
            val bookingContext = CalendarBasedBookingContext.createMock(
                allowLastMinBooking = true,
                isHybrid = true,
                numDaycareStays = null,
                numOfOvernightStays = null,
                holidays = null,
                peakSeasons = null
            )

            // preselected date range
            var checkIn by remember { mutableStateOf<LocalDate>(LocalDate.now()) }
            // Six days after check-in gives a six-night preview range; it is only seeded once, so
            // it does not follow later check-in changes.
            var checkOut by remember { mutableStateOf<LocalDate>(checkIn.plusDays(6)) }

            // full sized calendar with header
            SelectDatesStepHeader(
                variant = SelectDatesStepVariant.CREATE,
                context = bookingContext,
                checkIn = checkIn,
                checkOut = checkOut,
                closeOnClick = {}
            )
            // Clicks replace both dates, so the header, collapsed view and save button all redraw
            // with the new range.
            CalendarView(
                bookingContext = bookingContext,
                availableRange = { LocalDate.now()..LocalDate.now().plusMonths(6) },
                checkInDate = checkIn,
                checkOutDate = checkOut,
                dateRangeClicked = { newCheckIn, newCheckOut ->
                    checkIn = newCheckIn
                    checkOut = newCheckOut
                },
                addHoliday = {},
                removeHoliday = {}
            )

            // collapsed month view
            // range selected highlighted with collapsed calendar flipped to selected month
            CalendarCollapsedView(
                modifier = Modifier.padding(top = 15.dp),
                month = checkIn.month,
                dateRangeClicked = { checkIn, checkOut -> },
                isInRange = { date -> date in checkIn..checkOut }
            )

            // save btn /w selected dates
            Column(modifier = Modifier.padding(16.dp)) {
                // The button is always enabled here so its active look can be previewed.
                SaveStayBtn(
                    variant = SelectDatesStepVariant.CREATE,
                    enabled = true,
                    checkIn = checkIn,
                    checkOut = checkOut,
                    onClick = {}
                )
            }
        }
    }
}
