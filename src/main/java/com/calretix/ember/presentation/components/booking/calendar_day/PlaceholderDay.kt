/*
 * Draws square calendar cells that show only the faded edge of a range band, so a peak season
 * span, booked stay or selection appears to run on across the cell. PlaceholderDay stacks up to
 * six quarter-width gradient strips, each pinned to the left or right edge.
 * StartOfMonthPlaceholderDay and EndOfMonthPlaceholderDay set those strips from the neighboring
 * DayButtonState values. Strips are drawn in a fixed order: peak season, then booked stays, then
 * selections, so each later strip paints over earlier ones at the same edge.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.calretix.ember.presentation.ui.theme.LightPurple1
import com.calretix.ember.presentation.ui.theme.PeakSeasonMiddle
import com.calretix.ember.presentation.ui.theme.Primary100

/**
 * The outer white background sits under the gradient, so its transparent end shows white rather
 * than what lies beneath; a strip drawn later at the same edge therefore hides any earlier strip
 * inside its own bounds.
 */
@Composable
private fun PlaceholderGradient(
    modifier: Modifier = Modifier,
    start: Color,
    end: Color,
) {
    Box(
        modifier = modifier.background(color = Color.White),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(modifier = Modifier
            .fillMaxSize()
            .background(brush = Brush.horizontalGradient(listOf(start, end)))
        )
    }
}

@Composable
fun PlaceholderDay(
    modifier: Modifier = Modifier,
    isTrailingSelection: Boolean = false,
    isLeadingSelection: Boolean = false,
    isTrailingBookedStay: Boolean = false,
    isLeadingBookedStay: Boolean = false,
    isTrailingPeakSeasonSpan: Boolean = false,
    isLeadingPeakSeasonSpan: Boolean = false,
) {
    // aspectRatio(1f) keeps the cell square, so strip sizes scale with the cell width.
    Box(modifier = modifier.aspectRatio(1f),
        contentAlignment = Alignment.Center
    ) {
        /* Peak Season */
        if (isTrailingPeakSeasonSpan)
            // Trailing strips sit on the start edge and fade from the band color to transparent
            // toward the center; in a 40dp cell the strip is 10dp wide and full height.
            PlaceholderGradient(
                modifier = Modifier
                    .fillMaxWidth(fraction = .25f)
                    .fillMaxHeight()
                    .align(Alignment.CenterStart),
                start = PeakSeasonMiddle,
                end = Color.Transparent,
            )
        if (isLeadingPeakSeasonSpan)
            PlaceholderGradient(
                modifier = Modifier
                    .fillMaxWidth(fraction = .25f)
                    .fillMaxHeight()
                    .align(Alignment.CenterEnd),
                start = Color.Transparent,
                end = PeakSeasonMiddle,
            )
        /* Booked Stays */
        if (isTrailingBookedStay)
            // Booked stay strips are only 85% of the height and centered vertically; in a 40dp
            // cell that is 34dp, leaving 3dp above and below where a peak season strip at the same
            // edge stays visible.
            PlaceholderGradient(
                modifier = Modifier
                    .fillMaxWidth(fraction = .25f)
                    .fillMaxHeight(fraction = .85f)
                    .align(Alignment.CenterStart),
                start = LightPurple1,
                end = Color.Transparent,
            )
        if (isLeadingBookedStay)
            PlaceholderGradient(
                modifier = Modifier
                    .fillMaxWidth(fraction = .25f)
                    .fillMaxHeight(fraction = .85f)
                    .align(Alignment.CenterEnd),
                start = Color.Transparent,
                end = LightPurple1,
            )
        /* Selections */
        if (isTrailingSelection)
            // Selection strips come last, so they cover the white-backed strips of the other bands
            // at the same edge.
            PlaceholderGradient(
                modifier = Modifier
                    .fillMaxWidth(fraction = .25f)
                    .fillMaxHeight()
                    .align(Alignment.CenterStart),
                start = Primary100,
                end = Color.Transparent,
            )
        if (isLeadingSelection)
            PlaceholderGradient(
                modifier = Modifier
                    .fillMaxWidth(fraction = .25f)
                    .fillMaxHeight()
                    .align(Alignment.CenterEnd),
                start = Color.Transparent,
                end = Primary100,
            )

    }
}

/**
 * Only end-edge strips are set here, and each needs both neighbors present with the flag true; a
 * null neighbor makes the comparison false, so no strip is drawn.
 */
@Composable
fun StartOfMonthPlaceholderDay(
    modifier: Modifier = Modifier,
    prev: DayButtonState? = null,
    next: DayButtonState? = null,
) = PlaceholderDay(
    modifier = modifier,
    isLeadingSelection = prev?.showSelection == true && next?.showSelection == true,
    isLeadingBookedStay = prev?.showStayViews == true && next?.showStayViews == true,
    isLeadingPeakSeasonSpan = prev?.showPeakSeasonSpanViews == true && next?.showPeakSeasonSpanViews == true,
)

/**
 * Mirrors StartOfMonthPlaceholderDay on the start edge, with the same rule that both neighbors
 * must be present and flagged.
 */
@Composable
fun EndOfMonthPlaceholderDay(
    modifier: Modifier = Modifier,
    prev: DayButtonState? = null,
    next: DayButtonState? = null,
) = PlaceholderDay(
    modifier = modifier,
    isTrailingSelection = next?.showSelection == true && prev?.showSelection == true,
    isTrailingBookedStay = next?.showStayViews == true && prev?.showStayViews == true,
    isTrailingPeakSeasonSpan = next?.showPeakSeasonSpanViews == true && prev?.showPeakSeasonSpanViews == true,
)
