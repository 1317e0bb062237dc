/*
 * Implements the date-picking step of the booking modal. It combines a scrollable booking calendar
 * fed by the booking context, a header summarising the selection, a Clear/Next bottom bar and up
 * to three confirmation modals. Calendar taps write checkIn and checkOut, which are Compose state
 * on the step object, so the header, calendar and buttons recompose from the same values. Next
 * runs handleNextOnClick, which either advances at once or raises one warning flag.
 * StepAdditionalViews shows the matching modal and clears the flag when the modal hides; the
 * modal's confirm button calls goToNext, the only place nextOnClick is invoked.
 */
package com.calretix.ember.presentation.modals.booking.steps

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.calretix.ember.data.models.ValidationConf
import com.calretix.ember.data.models.booking.limited_home.LimitedHomeBookingContext
import com.calretix.ember.data.models.booking_availability_conf.UnavailableStayWindow
import com.calretix.ember.data.models.home.HomeUser
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.createMockHomeUser
import com.calretix.ember.debug.createMockOwnership
import com.calretix.ember.debug.createMockRestrictionsConf
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.extensions.time.toDays
import com.calretix.ember.presentation.components.EMNotificationData
import com.calretix.ember.presentation.components.EMNotificationPresenterView
import com.calretix.ember.presentation.components.rememberEMNotificationPresenter
import com.calretix.ember.presentation.modals.booking.components.PreviewStepScaffold
import java.time.LocalDate
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.calretix.ember.common.overlaps
import com.calretix.ember.data.models.booking.CalendarBasedBookingContext
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.ModalBottomBarRow
import com.calretix.ember.presentation.components.PrimaryModalBottomBarButton
import com.calretix.ember.presentation.components.SecondaryModalBottomBarButton
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.components.booking.calendar.BookingCalendarState
import com.calretix.ember.presentation.components.booking.calendar.bookingCalendar
import com.calretix.ember.presentation.components.booking.calendar.rememberBookingCalendarData
import com.calretix.ember.presentation.components.booking.inline_calendar.WeekdayInitialsRow
import com.calretix.ember.presentation.modals.booking.components.AdjustPeakStayConfirmationModal
import com.calretix.ember.presentation.modals.booking.components.BookingModalStep
import com.calretix.ember.presentation.modals.booking.components.BookingModalStepWithAdditionalViews
import com.calretix.ember.presentation.modals.booking.components.BookingModalStepWithBottomBar
import com.calretix.ember.presentation.modals.booking.components.ForfeitPeakStayConfirmationModal
import com.calretix.ember.presentation.modals.booking.components.PenaltyWarningModal
import com.calretix.ember.presentation.modals.booking.components.StepScaffold
import kotlinx.coroutines.launch
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calretix.ember.common.formatPlannedStayNightsText
import com.calretix.ember.extensions.string.pluralize
import com.calretix.ember.extensions.time.daysBetween
import com.calretix.ember.extensions.time.format
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey100
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.grey700
import com.calretix.ember.presentation.ui.theme.suisse

@Preview(showBackground = true)
@Composable
private fun Preview() {
    val currentUser = HomeUser(
        "user-1",
        "group-1",
        "Fake",
        "User",
    )

    val stays = listOf(
        createMockStay(
            checkIn = LocalDate.now().plus(1.toDays()),
            checkOut = LocalDate.now().plus(5.toDays()),
        )
    )

    val home = createMockHome(
        1,
        ownership = listOf(createMockOwnership("group-1", listOf(1))),
        users = listOf(currentUser),
    )

    val conf = LimitedHomeBookingContext(
        user = currentUser,
        restrictionsConfig = createMockRestrictionsConf(),
        availabilityConfig = createMockBookingAvailabilityConf(
            lastCheckoutAvailable = LocalDate.now().plus(90.toDays()),
            unavailableStayWindows = stays.map { UnavailableStayWindow(UnavailableStayWindow.Type.BOOKED_SELF, UnavailableStayWindow.Message("", ""), it.checkIn, it.checkOut, it.id) },
        ),
        validationConfig = ValidationConf(),
        home = home,
        stays = stays,
        editingStay = stays.first(),
    )

    val presenter = rememberEMNotificationPresenter()

    PreviewStepScaffold(
        SelectDatesStep(
            context = conf,
            nextOnClick = {
                presenter.show(
                    EMNotificationData(
                        "NEXT",
                        "Going to next"
                    )
                )
            },
        )
    )

    EMNotificationPresenterView(presenter = presenter)
}

/**
 * Booking modal step that allows selection of check-in and check-out dates.
 *
 * Handles:
 * - Displaying a booking calendar
 * - Validating user selections
 * - Triggering warning modals (e.g. penalty warnings, peak season confirmations)
 * - Invoking callbacks for navigation or closing
 *
 * [variant] indicates whether this step is used in creation or editing mode.
 * [context] provides booking logic and validation.
 * [showNotification] is used to surface non-blocking alerts.
 * [closeOnClick] and [nextOnClick] are callbacks to control the surrounding flow.
 */
class SelectDatesStep(
    initialCheckIn: LocalDate? = null,
    initialCheckOut: LocalDate? = null,
    private val context: CalendarBasedBookingContext,
    private val showNotification: ((EMNotificationData) -> Unit)? = null,
    private val closeOnClick: (() -> Unit)? = null,
    private val nextOnClick: ((Pair<LocalDate, LocalDate>) -> Unit)? = null,
) : BookingModalStep,
    BookingModalStepWithBottomBar,
    BookingModalStepWithAdditionalViews {

    /**
     * Variant of this step based on whether it's in editing or creation mode.
     */
    val variant: SelectDatesStepVariant = if (context.editingStay == null) {
        SelectDatesStepVariant.CREATE
    } else {
        SelectDatesStepVariant.EDIT
    }

    // Selected check-in date (nullable until user picks one)
    var checkIn: LocalDate? by mutableStateOf(initialCheckIn)

    // Selected check-out date (nullable until user picks one)
    var checkOut: LocalDate? by mutableStateOf(initialCheckOut)

    // Whether to show the penalty warning modal
    var showPenaltyWarningsModal by mutableStateOf(false)

    // Whether to show peak season adjustment warning modal
    var showPeakStayAdjustmentWarning by mutableStateOf(false)

    // Whether to show peak season forfeiture warning modal
    var showPeakStayForfeitWarning by mutableStateOf(false)

    /**
     * Proceeds to the next step if both dates are selected.
     */
    private fun goToNext() {
        // Local copies let the compiler smart-cast the delegated state properties after the null
        // check.
        val checkIn = checkIn
        val checkOut = checkOut

        if (checkIn != null && checkOut != null) {
            nextOnClick?.invoke(checkIn to checkOut)
        }
    }

    /**
     * Handles the logic when the "Next" button is clicked.
     *
     * Validates:
     * - Penalty warnings
     * - Peak season adjustments (selected range no longer overlapping the stay's peak season)
     * - Whether peak bonus nights would be forfeited
     */
    private fun handleNextOnClick() {
        val checkIn = checkIn
        val checkOut = checkOut

        if (checkIn != null && checkOut != null) {
            // Computed up front, but it only decides the outcome when neither peak warning
            // applies.
            val penaltyNights = context.calculatePenaltyNights(checkIn, checkOut)

            val editingPeakStay = context.editingStay?.peakSeason
            val editingStay = context.editingStay

            var peakWarning = false
            var peakForfeitWarning = false

            // Check if the selected range leaves the editing stay's peak season
            if (editingPeakStay != null && editingStay != null) {
                // Example: moving a peak-season stay to dates that miss that block's availability
                // entirely raises the adjustment warning. Shifting it within the block, or partly
                // across it, does not.
                val requestedRange = checkIn..checkOut

                // The availability entry is matched by overlap with the edited stay's current
                // dates, not by peak season id. If nothing overlaps, no peak warning is raised.
                val peakStayAvailability = context.peakSeasonAvailability.firstOrNull {
                    editingStay.overlaps(it)
                }

                if (peakStayAvailability != null) {
                    if (!requestedRange.overlaps(peakStayAvailability)) {
                        peakWarning = true
                    }
                }
            }

            // Check if peak bonus nights would be forfeited due to date shift
            if (peakWarning && editingStay != null) {
                // This check runs only after a peak warning. Bonus nights dated after today plus
                // the season's nightsReleaseWindow days would be forfeited. With no matching
                // season the window is 0 and the cutoff is today. Example: window 14 days, today
                // the 1st, cutoff the 15th: a bonus night on the 20th triggers the forfeit
                // warning, one on the 10th does not.
                val today = LocalDate.now()

                val nightsReleaseWindow = context.home.peakSeasons
                    ?.firstOrNull { season ->
                        season.id == editingStay.peakSeason?.id
                    }?.nightsReleaseWindow ?: 0

                val cutoffDate = today.plus(nightsReleaseWindow.toDays())

                val pendingPeakStay = context.peakSeasonAvailability.firstOrNull {
                    editingStay.overlaps(it)
                }

                // Looks for the span tied to the edited stay's id. If no such span exists, or none
                // of its bonus nights falls after the cutoff, the result is false.
                val stayHasPeakBonusNights =
                    pendingPeakStay?.spans?.find { span ->
                        span.stayID == editingStay.id
                    }?.bonusNights?.any {
                        it > cutoffDate
                    } ?: false

                if (stayHasPeakBonusNights) {
                    peakForfeitWarning = true
                }
            }

            // Only one modal is raised per click, in priority forfeit, then adjustment, then
            // penalty; with no warnings the step advances directly. Confirming a peak modal calls
            // goToNext, so the penalty modal is not shown in that case.
            if (peakForfeitWarning) {
                showPeakStayForfeitWarning = true
            } else if (peakWarning) {
                showPeakStayAdjustmentWarning = true
            } else if (penaltyNights.isNotEmpty()) {
                showPenaltyWarningsModal = true
            } else {
                goToNext()
            }
        }
    }

    @Composable
    override fun StepContent(contentPadding: PaddingValues) {
        val coroutineScope = rememberCoroutineScope()

        // Calendar data is remembered per context, while the validator is fetched again on every
        // composition.
        val data = rememberBookingCalendarData(context)
        val validator = context.validator()

        // Opens scrolled to the week containing the initial check-in, or to the top when none is
        // set. The initial index applies only when the list state is first remembered.
        val lazyListState = rememberLazyListState(
            initialFirstVisibleItemIndex = checkIn?.let { data.getWeekIndexForDate(it) } ?: 0
        )

        // Rebuilt on every composition from the current state. Day callbacks simply write checkIn
        // or checkOut. Peak-season notes are joined as bullet lines, each followed by an extra
        // blank line.
        val state = BookingCalendarState(
            data = data,
            validator = validator,
            checkIn = checkIn,
            checkOut = checkOut,
            checkInOnClick = { date ->
                checkIn = date
            },
            checkOutOnClick = { date ->
                checkOut = date
            },
            monthHeaderOnClick = { month ->
                coroutineScope.launch {
                    // Scrolls to the week holding the month's first day; a month with no days is
                    // ignored.
                    month.days.firstOrNull()?.let { firstDay ->
                        val targetWeekIndex = data.getWeekIndexForDate(firstDay.date)
                        lazyListState.animateScrollToItem(targetWeekIndex)
                    }
                }
            },
            restrictionOnClick = { restriction ->
                showNotification?.invoke(
                    EMNotificationData(
                        title = restriction.title,
                        body = restriction.body,
                        extraBody = restriction.additionalDetails,
                        type = EMNotificationData.Type.WARNING
                    )
                )
            },
            peakSeasonInfoOnClick = { peakSeasonInfo ->
                val peakSeasonName = peakSeasonInfo.name
                val stayYear = peakSeasonInfo.desc
                val dotNotes = peakSeasonInfo.learnMore.notes.joinToString("\n") {
                    "• $it\n"
                }

                showNotification?.invoke(
                    EMNotificationData(
                        title = peakSeasonName,
                        body = stayYear,
                        extraBody = dotNotes,
                        type = EMNotificationData.Type.WARNING
                    )
                )
            }
        )

        // The header stays fixed above the calendar while the week rows scroll through
        // lazyListState.
        StepScaffold(
            header = {
                Column {
                    SelectDatesStepHeader(
                        variant = variant,
                        context = context,
                        checkIn = checkIn,
                        checkOut = checkOut,
                        closeOnClick = {
                            closeOnClick?.invoke()
                        }
                    )

                    WeekdayInitialsRow()
                }
            },
            contentPadding = contentPadding,
            bodyState = lazyListState
        ) {
            bookingCalendar(state)
        }
    }

    @Composable
    override fun StepBottomBar() {
        ModalBottomBarRow(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Clear is enabled once either date is set; Next is enabled only when both are.
            SecondaryModalBottomBarButton(
                modifier = Modifier.weight(weight = 1F),
                text = "Clear selection",
                enabled = (checkIn != null || checkOut != null),
                onClick = {
                    checkIn = null
                    checkOut = null
                }
            )

            PrimaryModalBottomBarButton(
                modifier = Modifier.weight(weight = 1F),
                text = "Next",
                enabled = (checkIn != null && checkOut != null),
                onClick = {
                    handleNextOnClick()
                }
            )
        }
    }

    @Composable
    override fun StepAdditionalViews() {
        // Each flag composes its modal only while the flag is set. The modal state reports HIDDEN
        // when dismissed, which clears the flag so a later Next click can raise it again.
        if (showPenaltyWarningsModal) {
            val (checkIn, checkOut) = checkIn to checkOut

            // If either date is null, no modal is drawn.
            if (checkIn != null && checkOut != null) {
                val state = rememberEMModalState()

                state.OnStatusChanged { status ->
                    if (status == EMModalState.Status.HIDDEN) {
                        showPenaltyWarningsModal = false
                    }
                }

                // The modal receives the context and the selected dates; confirming proceeds
                // through goToNext with the current dates.
                PenaltyWarningModal(
                    state = state,
                    checkIn = checkIn,
                    checkOut = checkOut,
                    context = context,
                    confirmOnClick = {
                        goToNext()
                    }
                )
            }
        }

        if (showPeakStayAdjustmentWarning) {
            // This modal looks up availability by the edited stay's peak season id, whereas
            // handleNextOnClick matched by overlap. Without a match, no modal appears.
            val editingPeakStay = context.editingStay?.peakSeason

            val peakStayAvailability = editingPeakStay?.let { editingPeakStay ->
                context.peakSeasonAvailability.firstOrNull() {
                    it.id == editingPeakStay.id
                }
            }

            if (peakStayAvailability != null) {
                val state = rememberEMModalState()

                state.OnStatusChanged { status ->
                    if (status == EMModalState.Status.HIDDEN) {
                        showPeakStayAdjustmentWarning = false
                    }
                }

                AdjustPeakStayConfirmationModal(
                    state = state,
                    peakSeason = peakStayAvailability,
                    confirmOnClick = {
                        goToNext()
                    }
                )
            }
        }

        if (showPeakStayForfeitWarning) {
            // Uses the same id lookup as the adjustment modal, this time feeding the forfeit
            // confirmation.
            val peakSeason = context.editingStay?.peakSeason

            val peakStay = peakSeason?.let { editingPeakStay ->
                context.peakSeasonAvailability.firstOrNull() {
                    it.id == editingPeakStay.id
                }
            }

            if (peakStay != null) {
                val state = rememberEMModalState()

                state.OnStatusChanged { status ->
                    if (status == EMModalState.Status.HIDDEN) {
                        showPeakStayForfeitWarning = false
                    }
                }

                ForfeitPeakStayConfirmationModal(
                    state = state,
                    peakSeason = peakStay,
                    confirmOnClick = {
                        goToNext()
                    }
                )
            }
        }
    }
}

private const val CREATE_TITLE_LABEL = "Book a stay"
private const val EDIT_TITLE_LABEL = "Edit stay"
private const val NEXT_BTN = "Next"
private const val CLEAR_SELECTION_BTN = "Clear selection"
/**
 * SelectDatesStepHeader fills %numAvailable by plain replacement, and pluralize receives the same
 * count for the %{s} marker.
 */
private const val AVAILABLE_STAYS_SUBTITLE = "%numAvailable available planned stay%{s}"

/**
 * Title row with a close button, above one summary line whose form depends on whether the context
 * has restrictions.
 */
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
        // With restrictions and both dates set, the line shows nights and planned stays used, with
        // stays at zero for a last-minute stay. Each holiday name is appended after " • ", then
        // the first overlapping peak season name when numPeakStaysForRange is above zero. With
        // either date missing, the line shows the available-stays count, with null read as zero.
        val hasDates = checkIn != null && checkOut != null
        if (hasDates) {
            val numSelectedNights = checkIn!!.daysBetween(checkOut!!)
            val availableStays =
                if (context.isLastMinuteStay(checkOut)) 0 else context.numStaysForRange(checkIn..checkOut)
            var s = String.formatPlannedStayNightsText(numSelectedNights, availableStays)
            context.holidaysInRange(checkIn, checkOut).forEach { s += " • ${it.name}" }

            val overlapsPeakSeason = context.numPeakStaysForRange(checkIn..checkOut) > 0
            if (overlapsPeakSeason) {
                val peakSeason = context.peakSeasonContexts.find {
                    (checkIn..checkOut).overlaps(it)
                }
                if (peakSeason != null) {
                    s += " • ${peakSeason.name}"
                }
            }

            s
        } else {
            // default label if dates are not set
            AVAILABLE_STAYS_SUBTITLE
                .replace("%numAvailable", (context.staysAvailable ?: 0).toString())
                .pluralize(context.staysAvailable ?: 0)
        }
    } else {
        // Without restrictions, the line prompts for check-in, then checkout. Once both are set,
        // it shows a range in one of three forms: "MMM d - d, yyyy" within one month, "MMM d - MMM
        // d, yyyy" across months, or the full date on both sides across years.
        when {
            checkIn == null -> "Select a check-in date"
            checkOut == null -> "Select a checkout date"
            // Year is compared before month, so the same month in two different years is not
            // shortened to the single-month form.
            checkIn.year != checkOut.year -> "${checkIn.format("MMM d, yyyy")} - ${
                checkOut.format(
                    "MMM d, yyyy"
                )
            }"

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

/**
 * Header-only preview with a six-night selection starting today.
 */
@Preview
@Composable
private fun SelectDatesStep_Preview() {
    EmberTheme {
        Column {

            // limited home booking context built from the debug mocks
            val bookingContext = LimitedHomeBookingContext(
                user = createMockHomeUser(groupID = "group-1"),
                home = createMockHome(ownership = listOf(createMockOwnership("group-1"))),
                restrictionsConfig = createMockRestrictionsConf(),
                availabilityConfig = createMockBookingAvailabilityConf(),
                validationConfig = ValidationConf(),
            )

            // preselected date range
            var checkIn by remember { mutableStateOf<LocalDate>(LocalDate.now()) }
            var checkOut by remember { mutableStateOf<LocalDate>(checkIn.plusDays(6)) }

            // full sized calendar with header
            SelectDatesStepHeader(
                variant = SelectDatesStepVariant.CREATE,
                context = bookingContext,
                checkIn = checkIn,
                checkOut = checkOut,
                closeOnClick = {}
            )
        }
    }
}
