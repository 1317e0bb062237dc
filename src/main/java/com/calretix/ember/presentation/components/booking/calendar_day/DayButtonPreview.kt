/*
 * Renders a scrolling preview of calendar day buttons in their booking states, with one titled row
 * per state. The two layout lambdas, baseColumn and baseRow, are passed through the content
 * helpers to build label and row wrappers. Each sample helper returns row content, and
 * currentStayRow places it under its title. Every sample receives the same toggleHighlight state,
 * so flipping it re-renders all samples together.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calretix.ember.data.models.booking_availability_conf.Holiday
import com.calretix.ember.extensions.time.toYears
import com.calretix.ember.presentation.ui.theme.typography
import java.time.LocalDate

/**
 * Column wrapper that fills the available space and stacks children from the start edge with 4.dp
 * between them; the column-based label helpers are built on it.
 */
val baseColumn: @Composable (@Composable ColumnScope.() -> Unit) -> Unit = { content ->
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxSize(),
        content = content
    )
}

/**
 * Row wrapper whose height is fixed by its first argument, with children centred vertically inside
 * that height.
 */
val baseRow: @Composable (Dp, @Composable RowScope.() -> Unit) -> Unit = { height, content ->
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.height(height),
        content = content
    )
}

/**
 * Wrappers are built in dependency order: rowWithLabelContent needs both labelText and labelRow,
 * and rowWithTextContent wraps its result. checkIn is today's date and the holiday sample is
 * offset from today by 1.toYears() back and 2.toYears() forward, so the rendered dates change with
 * the run date. The column's scroll state starts at Int.MAX_VALUE, which is clamped to the maximum
 * offset, so the preview opens at its far end.
 */
val dayButtonPreview: @Composable () -> Unit = {
    val labelColumn = baseColumn
    val labelText = labelColumnContent(labelColumn)
    val textLabel = textColumnContent(labelText)

    val labelRow = baseRow
    val rowLabel = labelRowContent(labelRow)
    val textRow = rowWithLabelContent(labelText, labelRow)
    val rowLabelText = rowWithTextContent(textRow)

    // Titled row: labelled row with body2 text and an 8.dp row height
    val currentStayRow: @Composable (String, @Composable RowScope.() -> Unit) -> Unit = { title, content ->
        textRow(title, typography.body2, 8.dp, content)
    }

    val smallHeight = 50.dp
    val checkIn = LocalDate.now()
    val day = BookingCalendarDay(checkIn)
    val bookedStaySample = Holiday(
        "Ember Day",
        LocalDate.now() - 1.toYears(),
        LocalDate.now() + 2.toYears()
    )

    val toggleHighlight = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState(Int.MAX_VALUE)),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This row only supplies the switch; the state it flips is the one read by every sample
        // below.
        currentStayRow(
            "Toggle Deletion Highlight",
            toggleDeletionHighlight(toggleHighlight)
        )

        currentStayRow(
            "Unselected available",
            unselectedAvailable(textLabel, smallHeight, day, toggleHighlight)
        )

        currentStayRow(
            "Unselected unavailable",
            unselectedUnavailable(textLabel, smallHeight, day, toggleHighlight)
        )

        currentStayRow(
            "Selected check-in",
            selectedCheckIn(textLabel, smallHeight, day, toggleHighlight)
        )

        // The range and check-out samples take the raw check-in date plus the holiday. The
        // booked-stay sample instead takes the prebuilt BookingCalendarDay.
        currentStayRow(
            "Selected range",
            selectedRange(checkIn, bookedStaySample, rowLabelText, toggleHighlight, smallHeight)
        )

        currentStayRow(
            "Editing check-out",
            editingCheckOut(
                checkIn,
                bookedStaySample,
                rowLabelText,
                toggleHighlight,
                smallHeight
            )
        )

        currentStayRow(
            "Booked stay",
            bookedStay(
                day,
                bookedStaySample,
                rowLabelText,
                toggleHighlight,
                smallHeight
            )
        )

        // From here on, samples use the plain row label rather than the titled-text row, and take
        // only the check-in date with no holiday.
        currentStayRow(
            "Overlapping Stay",
            overlappingStay(rowLabel, checkIn, toggleHighlight, smallHeight)
        )

        currentStayRow(
            "Peak season span",
            peakSeasonSpan(checkIn, rowLabel, toggleHighlight, smallHeight)
        )

        currentStayRow(
            "Drafted Rental Nights",
            draftedRentalNights(rowLabel, checkIn, toggleHighlight, smallHeight)
        )

        currentStayRow(
            "Rental Nights",
            rentalNights(rowLabel, checkIn, toggleHighlight, smallHeight)
        )

        // Adds 16.dp after the last sample on top of the arrangement spacing, so the final row
        // does not sit flush with the end of the scroll area.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
