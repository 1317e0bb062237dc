package com.calretix.ember.presentation.modals.booking.steps

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.calretix.ember.common.overlaps
import com.calretix.ember.data.models.booking.CalendarBasedBookingContext
import com.calretix.ember.extensions.time.toDays
import com.calretix.ember.presentation.components.EMModalState
import com.calretix.ember.presentation.components.EMNotificationData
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
import java.time.LocalDate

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
        // Fixed at construction from whether the context carries a stay being edited.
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
        // Copies the state-backed properties into locals so both are read once and can be
        // smart-cast to non-null.
        val checkIn = checkIn
        val checkOut = checkOut

        // Does nothing if either date is missing or no nextOnClick was supplied.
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
        // Locals allow the smart cast below, since delegated vars cannot be smart-cast.
        val checkIn = checkIn
        val checkOut = checkOut

        if (checkIn != null && checkOut != null) {
            // Computed up front but only used when neither peak warning applies.
            val penaltyNights = context.calculatePenaltyNights(checkIn, checkOut)

            val editingPeakStay = context.editingStay?.peakSeason
            val editingStay = context.editingStay

            var peakWarning = false
            var peakForfeitWarning = false

            // Check if the selected range leaves the editing stay's peak season
            if (editingPeakStay != null && editingStay != null) {
                val requestedRange = checkIn..checkOut

                // The stay's peak availability is found here by date overlap with the editing
                // stay, while the modals below look it up by id.
                val peakStayAvailability = context.peakSeasonAvailability.firstOrNull {
                    editingStay.overlaps(it)
                }

                if (peakStayAvailability != null) {
                    // Warns only when a matching availability exists and the new range misses it
                    // entirely. No match means no warning.
                    if (!requestedRange.overlaps(peakStayAvailability)) {
                        peakWarning = true
                    }
                }
            }

            // Check if peak bonus nights would be forfeited due to date shift
            if (peakWarning && editingStay != null) {
                val today = LocalDate.now()

                // Falls back to 0 when the home has no peak seasons or none matches the stay's
                // season, which puts the cutoff at today.
                val nightsReleaseWindow = context.home.peakSeasons
                    ?.firstOrNull { season ->
                        season.id == editingStay.peakSeason?.id
                    }?.nightsReleaseWindow ?: 0

                // If the window converts to 14 days, the cutoff is 14 days from today.
                val cutoffDate = today.plus(nightsReleaseWindow.toDays())

                val pendingPeakStay = context.peakSeasonAvailability.firstOrNull {
                    editingStay.overlaps(it)
                }

                // False when there is no overlapping availability, no span for this stay, or no
                // bonus nights.
                val stayHasPeakBonusNights =
                    pendingPeakStay?.spans?.find { span ->
                        span.stayID == editingStay.id
                    }?.bonusNights?.any {
                        // Strictly after the cutoff, so a bonus night falling on the cutoff date
                        // itself is not counted.
                        it > cutoffDate
                    } ?: false

                if (stayHasPeakBonusNights) {
                    peakForfeitWarning = true
                }
            }

            // Only one modal opens per click, in this priority: forfeit, then adjustment, then
            // penalty. The peak modals go straight to goToNext on confirm, so no penalty modal
            // follows them.
            if (peakForfeitWarning) {
                showPeakStayForfeitWarning = true
            } else if (peakWarning) {
                showPeakStayAdjustmentWarning = true
            } else if (penaltyNights.isNotEmpty()) {
                showPenaltyWarningsModal = true
            } else {
                // No warnings apply, so the flow advances immediately.
                goToNext()
            }
        }
    }

    @Composable
    override fun StepContent(contentPadding: PaddingValues) {
        val coroutineScope = rememberCoroutineScope()

        val data = rememberBookingCalendarData(context)
        val validator = context.validator()

        val lazyListState = rememberLazyListState(
            initialFirstVisibleItemIndex = checkIn?.let { data.getWeekIndexForDate(it) } ?: 0
        )

        // Rebuilt on every recomposition so it always carries the latest checkIn and checkOut.
        val state = BookingCalendarState(
            data = data,
            validator = validator,
            checkIn = checkIn,
            checkOut = checkOut,
            onCheckInSelected = { date ->
                checkIn = date
            },
            onCheckOutSelected = { date ->
                checkOut = date
            },
            onMonthChange = { month ->
                coroutineScope.launch {
                    // A month with no days triggers no scroll.
                    month.days.firstOrNull()?.let { firstDay ->
                        val targetWeekIndex = data.getWeekIndexForDate(firstDay.date)
                        lazyListState.animateScrollToItem(targetWeekIndex)
                    }
                }
            },
            onRestrictiveScenario = { restriction ->
                showNotification?.invoke(
                    EMNotificationData(
                        title = restriction.title,
                        body = restriction.body,
                        additionalDetails = restriction.additionalDetails,
                        type = EMNotificationData.Type.WARNING
                    )
                )
            },
            onPeakSeasonInfo = { peakSeasonInfo ->
                val peakSeasonName = peakSeasonInfo.name
                val stayYear = peakSeasonInfo.desc
                val dotNotes = peakSeasonInfo.learnMore.notes.joinToString("\n") {
                    "• $it\n"
                }

                showNotification?.invoke(
                    EMNotificationData(
                        title = peakSeasonName,
                        body = stayYear,
                        additionalDetails = dotNotes,
                        type = EMNotificationData.Type.WARNING
                    )
                )
            }
        )

        StepScaffold(
            content = {
                Column {
                    SelectDatesStepHeader(
                        variant = variant,
                        context = context,
                        checkIn = checkIn,
                        checkOut = checkOut,
                        onClose = {
                            closeOnClick?.invoke()
                        }
                    )

                    WeekdayInitialsRow()
                }
            },
            contentPadding = contentPadding,
            state = lazyListState
        ) {
            bookingCalendar(state)
        }
    }

    @Composable
    override fun StepBottomBar() {
        ModalBottomBarRow(
            modifier = Modifier.fillMaxWidth()
        ) {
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
        if (showPenaltyWarningsModal) {
            // Destructured into locals for the smart cast. If either date is null, no modal is
            // composed, but the flag stays set.
            val (checkIn, checkOut) = checkIn to checkOut

            if (checkIn != null && checkOut != null) {
                val state = rememberEMModalState()

                // The flag is reset only once the modal reports HIDDEN. While the flag is set, the
                // modal keeps being composed.
                state.OnStatusChanged { status ->
                    if (status == EMModalState.Status.HIDDEN) {
                        showPenaltyWarningsModal = false
                    }
                }

                PenaltyWarningModal(
                    state = state,
                    checkIn = checkIn,
                    checkOut = checkOut,
                    context = context,
                    onDismiss = {
                        goToNext()
                    }
                )
            }
        }

        if (showPeakStayAdjustmentWarning) {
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
                    peakStayAvailability = peakStayAvailability,
                    onSuccess = {
                        goToNext()
                    }
                )
            }
        }

        if (showPeakStayForfeitWarning) {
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
                    peakStayAvailability = peakStay,
                    onConfirm = {
                        goToNext()
                    }
                )
            }
        }
    }
}
