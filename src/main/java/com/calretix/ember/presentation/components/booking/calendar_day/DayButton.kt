/*
 * Draws one square day cell of a booking calendar as a stack of layers: a rented band, a peak
 * season band, a stay band, the selection, the tappable day number and an optional holiday icon.
 * Each layer shapes itself from its own DayButtonState and the neighbouring days' states.
 * Half-width side pieces reach toward a neighbour that shows the same layer, and an end piece caps
 * each run, so adjacent cells join into continuous bars. LinkDayButtons supplies those neighbours
 * for a sequence of states. Layers drawn later sit on top, so the call order inside DayButton sets
 * the stacking.
 */
package com.calretix.ember.presentation.components.booking.calendar_day

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calretix.ember.R
import com.calretix.ember.presentation.ui.theme.error200
import com.calretix.ember.presentation.ui.theme.flexWeekMixBackground2
import com.calretix.ember.presentation.ui.theme.grey300
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.lightPurple1
import com.calretix.ember.presentation.ui.theme.peakSeasonEnd
import com.calretix.ember.presentation.ui.theme.peakSeasonMiddle
import com.calretix.ember.presentation.ui.theme.primary100
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

/**
 * Content description shared by both the tinted Icon branch and the untinted Image branch of
 * HolidayIndicator.
 */
private const val HOLIDAY_ICON_ACC_LAB = "Holiday icon"

/**
 * Share of the cell height used by every stay piece (end pill, side strips and overlap halves), so
 * the stay band is shorter than the full-height selection strips.
 */
const val bookedIndicatorHeightFraction = 0.85f

/**
 * Calls [content] for every item together with its neighbours; [first] is the
 * neighbour before the first item and [last] the one after the last item.
 */
@Composable
fun Iterable<DayButtonState>.LinkDayButtons(
    first: DayButtonState? = null,
    last: DayButtonState? = null,
    content: @Composable (DayButtonState, DayButtonState?, DayButtonState?) -> Unit
): Unit? {
    // The loop runs one item behind: an item is only passed to content once its successor is
    // known. With items A, B, C, first F and last L, the loop calls content(A, F, B) and then
    // content(B, A, C). The call after the loop is content(C, B, L). On an empty iterable, current
    // stays null, content never runs and the function returns null; otherwise it returns Unit.
    var previous: DayButtonState? = first
    var current: DayButtonState? = null
    var next: DayButtonState? = null

    forEach { item ->
        next = item

        current?.let {
            content(it, previous, next)
            previous = it
        }

        current = item
    }

    // The final item gets the caller's last as its next neighbour, because the loop only emits an
    // item once a following item arrives.
    return current?.let { content(it, previous, last) }
}

@Composable
private fun SelectionEnd(modifier: Modifier = Modifier, state: DayButtonState) {
    // A disabled end shows a rounded light square and ignores deletionHighlight. An enabled end
    // shows a full circle, in error200 when deletionHighlight is set.
    if (state.isDisabled) {
        Box(
            modifier = modifier
                .clip(RoundedCornerShape(8.dp))
                .background(primary100)
                .fillMaxSize()
        )
    } else {
        Box(
            modifier = modifier
                .clip(CircleShape)
                .background(
                    if (state.deletionHighlight) error200
                    else primary500
                )
                .fillMaxSize()
        )
    }
}

@Composable
private fun SelectionBackgroundSide(
    modifier: Modifier = Modifier,
    state: DayButtonState
) {
    // Half-width, full-height strip. The caller aligns it to the start or end edge, so two strips
    // together cover the whole cell.
    Box(
        modifier = modifier
            .background(
                if (state.deletionHighlight) error200
                else primary100
            )
            .fillMaxWidth(.5f)
            .fillMaxHeight()
    )
}

@Composable
private fun BoxScope.SelectionViews(
    state: DayButtonState,
    prev: DayButtonState?,
    next: DayButtonState?,
) {
    // A middle day fills both halves. An end day fills only the half facing a selected neighbour.
    // In a two-day selection, the first day shows its end half plus the circle, and the second day
    // shows its start half, so the strip runs from circle centre to circle centre.
    val showBackgroundStart =
        state.showSelectionMiddle || (state.showSelectionEnd && prev?.showSelection == true)

    val showBackgroundEnd =
        state.showSelectionMiddle || (state.showSelectionEnd && next?.showSelection == true)

    AnimatedVisibility(
        visible = showBackgroundStart,
        modifier = Modifier.align(Alignment.CenterStart),
        enter = expandVertically(expandFrom = Alignment.CenterVertically),
        exit = shrinkVertically(shrinkTowards = Alignment.CenterVertically)
    ) {
        SelectionBackgroundSide(state = state)
    }

    AnimatedVisibility(
        visible = showBackgroundEnd,
        modifier = Modifier.align(Alignment.CenterEnd),
        enter = expandVertically(expandFrom = Alignment.CenterVertically),
        exit = shrinkVertically(shrinkTowards = Alignment.CenterVertically)
    ) {
        SelectionBackgroundSide(state = state)
    }

    // The end circle is declared after both strips so it draws over them; it fades and scales in
    // or out when showSelectionEnd changes.
    AnimatedVisibility(
        visible = state.showSelectionEnd,
        enter = fadeIn() + scaleIn(),
        exit = scaleOut() + fadeOut()
    ) {
        SelectionEnd(state = state)
    }
}

@Composable
private fun StayEnd(
    modifier: Modifier = Modifier,
    state: DayButtonState
) {
    // Full-width pill capping a stay run, with the same reduced height as the stay strips.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(
                if (state.deletionHighlight) grey300
                else lightPurple1
            )
            .fillMaxWidth()
            .fillMaxHeight(bookedIndicatorHeightFraction)
    )

}

@Composable
private fun StayBackgroundSide(
    modifier: Modifier = Modifier,
    state: DayButtonState
) {
    Box(
        modifier = modifier
            .background(
                if (state.deletionHighlight) grey300
                else lightPurple1
            )
            .fillMaxWidth(.5f)
            .fillMaxHeight(bookedIndicatorHeightFraction)
    )
}

@Composable
private fun StayOverlap(
    modifier: Modifier = Modifier,
    state: DayButtonState
) {
    val color = if (state.deletionHighlight) grey300 else lightPurple1
    // Two halves separated by a 1dp gap. The left half is rounded on its right edge and the right
    // half on its left edge, so a stay ending and another starting on this day read as two
    // separate bars.
    Row(
        modifier = modifier
            .fillMaxHeight(bookedIndicatorHeightFraction)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(1.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            Modifier
                .fillMaxSize()
                .weight(1f)
                .background(
                    color = color,
                    shape = RoundedCornerShape(
                        topEnd = 16.dp, bottomEnd = 16.dp
                    )
                )
        )
        Box(
            Modifier
                .fillMaxSize()
                .weight(1f)
                .background(
                    color = color,
                    shape = RoundedCornerShape(
                        topStart = 16.dp, bottomStart = 16.dp
                    )
                )
        )
    }
}

@Composable
private fun BoxScope.StayViews(
    state: DayButtonState,
    prev: DayButtonState?,
    next: DayButtonState?,
) {
    // The overlap view replaces all other stay pieces for this day. Unlike selection, stay pieces
    // appear and disappear without animation.
    if (state.showStayOverlap) {
        StayOverlap(state = state)
    } else {
        // The same neighbour rule as selection: an end day extends a half strip only toward a
        // neighbour whose showStayViews is true.
        if (
            state.showStayMiddle || (state.showStayEnd && prev?.showStayViews == true)
        ) {
            StayBackgroundSide(
                modifier = Modifier.align(Alignment.CenterStart),
                state = state
            )
        }

        if (
            state.showStayMiddle || (state.showStayEnd && next?.showStayViews == true)
        ) {
            StayBackgroundSide(
                modifier = Modifier.align(Alignment.CenterEnd),
                state = state
            )
        }

        if (state.showStayEnd) {
            StayEnd(state = state)
        }
    }
}

@Composable
private fun PeakSeasonEnd(
    modifier: Modifier = Modifier,
    state: DayButtonState
) {
    // White rounded base with a fill-size coloured box inside it, clipped to 12dp corners. The box
    // is grey300 when deletionHighlight is set.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(white)
            .fillMaxSize()
    ) {
        Box(
            Modifier
                .fillMaxSize()
                .background(
                    if (state.deletionHighlight) grey300
                    else peakSeasonEnd
                )
        )
    }
}

@Composable
private fun PeakSeasonBackgroundSide(
    modifier: Modifier = Modifier,
    state: DayButtonState
) {
    Box(
        modifier = modifier
            .background(
                if (state.deletionHighlight) grey300
                else peakSeasonMiddle
            )
            .alpha(if (state.deletionHighlight) 0.85f else 1f)
            .fillMaxHeight()
            .fillMaxWidth(.5f)
    )
}

@Composable
private fun BoxScope.PeakSeasonViews(
    state: DayButtonState,
    prev: DayButtonState?,
    next: DayButtonState?,
) {
    // The start half shows for middle days, or for span ends whose previous day also shows the
    // span.
    if (
        state.showPeakSeasonMiddle || (
                state.showPeakSeasonSpanEnd && prev?.showPeakSeasonSpanViews == true
                )
    ) {

        // The outer edge gets 8dp rounding only when the previous day does not show the span,
        // which can only happen for a middle day. Toward a continuing neighbour the corner stays
        // square so the band joins seamlessly.
        PeakSeasonBackgroundSide(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .clip(
                    if (prev?.showPeakSeasonSpanViews == true) RoundedCornerShape(0.dp)
                    else RoundedCornerShape(
                        topStart = 8.dp, bottomStart = 8.dp
                    )
                ),
            state = state
        )

    }

    if (
        state.showPeakSeasonMiddle || (
                state.showPeakSeasonSpanEnd && next?.showPeakSeasonSpanViews == true
                )
    ) {
        // Mirror of the start half: square toward a next day that continues the span, rounded 8dp
        // otherwise.
        PeakSeasonBackgroundSide(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .clip(
                    if (next?.showPeakSeasonSpanViews == true) RoundedCornerShape(0.dp)
                    else RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp)
                ),
            state = state
        )
    }

    // The end block is drawn after both halves, so it covers them within this cell.
    if (state.showPeakSeasonSpanEnd) {
        PeakSeasonEnd(state = state)
    }

}

@Composable
private fun HolidayIndicator(
    modifier: Modifier = Modifier,
    tint: Color? = null
) {
    // The icon is a third of the cell width, centred and then pushed down by its own size. In a
    // 48dp cell it is 16dp wide and its centre sits 16dp below the cell centre, under the day
    // number.
    BoxWithConstraints(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        val sizeBasedOnWidth = maxWidth / 3

        Box(
            modifier = Modifier
                .size(sizeBasedOnWidth)
                .offset(y = sizeBasedOnWidth)
        ) {
            val painter = painterResource(id = R.drawable.ic_holiday)
            // This local modifier shadows the parameter. The caller's modifier applies only to the
            // outer BoxWithConstraints, and this one just fills the icon box.
            val modifier = Modifier.fillMaxSize()
            // A non-null tint recolours the drawable through Icon; a null tint draws it through
            // Image with its own colours.
            if (tint != null) {
                Icon(
                    painter = painter,
                    contentDescription = HOLIDAY_ICON_ACC_LAB,
                    modifier = modifier,
                    tint = tint
                )
            } else {
                Image(
                    painter = painter,
                    contentDescription = HOLIDAY_ICON_ACC_LAB,
                    modifier = modifier
                )
            }
        }
    }
}

/**
 * Label text shown inside the rented band, exposed as an extension on String's companion.
 */
private val String.Companion.rentedLabel: String
    get() = "Rented"

@Composable
private fun RentedViews(
    state: DayButtonState,
    prev: DayButtonState?,
    next: DayButtonState?,
) {
    if (state.showRentedViews) {
        // Each side gets 4dp corners only when the neighbour on that side is not rented. A run of
        // rented days therefore reads as one band with rounded outer ends.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    if (state.deletionHighlight) grey300
                    else flexWeekMixBackground2,
                    shape = RoundedCornerShape(
                        topStart = if (prev?.showRentedViews == true) 0.dp else 4.dp,
                        bottomStart = if (prev?.showRentedViews == true) 0.dp else 4.dp,
                        topEnd = if (next?.showRentedViews == true) 0.dp else 4.dp,
                        bottomEnd = if (next?.showRentedViews == true) 0.dp else 4.dp
                    )
                ),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The label sits at the bottom centre of the band, in contentColor or white when
            // contentColor is null.
            Text(
                text = String.rentedLabel,
                color = state.contentColor ?: white,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                style = typography.body1
            )
        }
    }
}

@Composable
fun DayButton(
    modifier: Modifier = Modifier,
    state: DayButtonState,
    prev: DayButtonState? = null,
    next: DayButtonState? = null,
    onClick: (() -> Unit)? = null
) {
    // aspectRatio(1f) keeps the cell square, which the side strips and fractional heights rely on.
    // The children below are drawn in order, each over the previous: rented, peak season, stay,
    // selection, then the day number and holiday icon.
    Box(
        modifier = modifier
            .aspectRatio(1f),
        contentAlignment = Alignment.Center
    ) {

        // rented
        RentedViews(state, prev, next)

        // peak season
        PeakSeasonViews(state, prev, next)

        // stay
        StayViews(state, prev, next)

        // selection
        SelectionViews(state, prev, next)

        // date button
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .fillMaxSize()
                .clickable { onClick?.invoke() },
            contentAlignment = Alignment.Center
        ) {
            val textStyle = typography.body2
            // The day of month is drawn in contentColor, or grey500 when contentColor is null.
            Text(
                text = state.day.date.dayOfMonth.toString(),
                style = textStyle.copy(
                    color = state.contentColor ?: grey500,
                    textAlign = TextAlign.Center
                )
            )

            // Disabled days get a 2dp line across half the width, raised 2dp from centre, over the
            // number. It uses contentColor or grey300.
            AnimatedVisibility(
                visible = state.isDisabled,
                modifier = Modifier.offset(y = (-2).dp)
            ) {
                Box(
                    Modifier
                        .background(state.contentColor ?: grey300)
                        .height(2.dp)
                        .fillMaxWidth(.5f)
                )
            }
        }

        // holiday
        if (state.day.isHoliday) {
            // Declared last, so the holiday icon draws above every other layer. Its tint follows
            // contentColor, and a null contentColor keeps the drawable's own colours.
            HolidayIndicator(tint = state.contentColor)
        }
    }
}
