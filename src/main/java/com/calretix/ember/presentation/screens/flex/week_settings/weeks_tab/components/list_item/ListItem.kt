/*
 * Renders one week, or a run of consecutive weeks, as a list item where the user sets the nights
 * to rent, to stay, or to a mix chosen on an inline calendar. The weeks are flattened into nights,
 * and the date range, counts, displayed setting, disabled options and calendar context are all
 * derived from those nights. A setting tap goes through handleSettingChange. That step either
 * shows a confirmation prompt, starts calendar editing, or calls handleUpdate directly. Calendar
 * picks build pendingNights through handleSelectionChange, and Save or prompt Continue send them
 * to handleUpdate. handleUpdate converts the nights into segments, calls updateNights and clears
 * the shared editing state only on success.
 */
package com.calretix.ember.presentation.screens.flex.week_settings.weeks_tab.components.list_item

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.calretix.ember.common.ClientError
import com.calretix.ember.common.FlexWeekNightSettingDisabledReason
import com.calretix.ember.common.flexWeekNightSettingsDisabledReasonMap
import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.night.Night
import com.calretix.ember.data.models.flex.week.night.Segment
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.data.models.flex.week.night.setting
import com.calretix.ember.data.models.flex.week.night.update
import com.calretix.ember.data.models.home.CheckingMeta
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.home.atTimeOfDay
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.data.models.stay.getCleaningOptionTypeByStayID
import com.calretix.ember.data.models.stay.getPetsIncludedByStayID
import com.calretix.ember.data.models.flex.week.night.splitIntoSegments
import com.calretix.ember.data.models.flex.week.night.splitIntoStays
import com.calretix.ember.extensions.time.standardDateTimeFormat
import com.calretix.ember.presentation.components.BaseAccordionView
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.flex.CheckInCheckOutSelection
import com.calretix.ember.presentation.components.flex.FlexInlineCalendar
import com.calretix.ember.presentation.components.flex.FlexWeekSettingsDropdownAccordionHeader
import com.calretix.ember.presentation.components.flex.FlexWeeksSettingListItem
import com.calretix.ember.presentation.components.stay.DetailLabel
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.error100
import com.calretix.ember.presentation.ui.theme.grey200
import com.calretix.ember.presentation.ui.theme.grey300
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.grey700
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

import java.time.LocalDate
import java.time.ZonedDateTime
import java.util.UUID

import kotlin.Pair

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Strings
private val String.Companion.editBtn: String
    get() = "Edit"

private val String.Companion.saveBtn: String
    get() = "Save"

private val String.Companion.addBtn: String
    get() = "Add Stay"

private val String.Companion.unknownErrTitle: String
    get() = "Oops, something went wrong"

private val String.Companion.updateErrBody: String
    get() = "Unable to update your week, please try again."

private val String.Companion.selectDatesPrompt: String
    get() = "Select your check-in and checkout dates. Any remaining nights will be available to rent."

/**
 * Text for the label shown under the item when it spans more than one week; the count comes from
 * weeks.count().
 */
private fun String.Companion.consecutiveWeeksLabel(weeks: Int): String = "$weeks Consecutive Weeks"

/**
 * Formats with standardDateTimeFormat(false); the check-in and checkout variants differ only in
 * their prefix.
 */
private fun String.Companion.checkInTimeLabel(date: ZonedDateTime): String =
    "Check-in: " + date.standardDateTimeFormat(false)

private fun String.Companion.checkOutTimeLabel(date: ZonedDateTime): String =
    "Checkout: " + date.standardDateTimeFormat(false)

// Check-in line, followed by the checkout line when a checkout date is known
private fun String.Companion.checkingTimeLabel(
    checkIn: LocalDate,
    checkOut: LocalDate?,
    checkingMeta: CheckingMeta,
): String =
    checkInTimeLabel(
        checkIn.atTimeOfDay(checkingMeta.checkInTimeOfDay).atZone(checkingMeta.timeZoneID),
    ) +
        (
            checkOut?.let {
                "\n" +
                    checkOutTimeLabel(
                        it.atTimeOfDay(checkingMeta.checkOutTimeOfDay).atZone(checkingMeta.timeZoneID),
                    )
            } ?: ""
        )

/**
 * Uses the stay's own check-in and checkout dates with the home's check-in and checkout times and
 * time zone.
 */
private fun String.Companion.checkingTimeLabel(
    stay: Stay,
    checkingMeta: CheckingMeta,
): String = checkingTimeLabel(stay.checkIn, stay.checkOut, checkingMeta)

/**
 * Composable for one week-settings row. It keeps its own editing state in remember, and it calls
 * back to the caller for expansion, the modals and the network update. weeks must contain at least
 * one night, because the date range uses min() and max(), which throw on an empty list.
 * updateNights returns weeks and stays, but only the returned stays are used, and only to choose
 * whether to open the cleaning-preference modal.
 */
@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    scope: CoroutineScope = rememberCoroutineScope(),
    notificationPresenter: EMNotificationPresenter? = null,
    now: LocalDate = LocalDate.now(),
    stays: List<Stay>,
    weeks: List<Week>,
    maxRank: Int = 52,
    checkingMeta: CheckingMeta,
    availabilityConf: BookingAvailabilityConf,
    disabledReason: ClientError? = null,
    availableCleaningOptions: List<CleaningOption.Type> = listOf(),
    expanded: Boolean = false,
    expandedOnChange: ((Boolean) -> Unit)? = null,
    openConsecutiveWeeksInfoModal: (() -> Unit)? = null,
    openEditBookingModal: (() -> Unit)? = null,
    openNewBookingModal: (() -> Unit)? = null,
    openEditCleaningPreferenceModal: ((Stay) -> Unit)? = null,
    updateNights:
        (suspend (List<Segment>) ->
                Pair<List<Week>, List<Stay>>)? =
        null,
) {
    // State
    var calendarIsEditing by remember { mutableStateOf(false) }
    // A non-null prompt replaces the accordion with a confirmation view until it is cancelled or
    // the update succeeds.
    var presentedPrompt by remember { mutableStateOf<Prompt?>(null) }
    // Nights awaiting confirmation or saving. While set, they take precedence over nights for the
    // displayed setting, so a chosen option shows right away.
    var pendingNights by remember { mutableStateOf<List<Night>?>(null) }
    // The calendar's current check-in and checkout picks. They only change while calendarIsEditing
    // is true.
    var selection by remember { mutableStateOf<CheckInCheckOutSelection?>(null) }
    // True while handleUpdate runs. It blocks new setting changes and expand toggles, and it
    // drives the button loading states.
    var loading by remember { mutableStateOf(false) }
    // Derivations
    val nights = remember(weeks) { weeks.flatMap { it.nights } }
    // Only the dates are kept, so the range below recomputes only when the set of dates changes.
    val dates = remember(nights) { nights.map { it.date } }
    // endDate is exclusive: nights dated day 1 through day 7 give startDate day 1 and endDate day
    // 8.
    val (startDate, endDate) =
        remember(dates) {
            dates.min() to dates.max().plusDays(1)
        }
    val rentedNights =
        remember(nights, availabilityConf) {
            // A night counts as rented only when its date is listed in
            // availabilityConf.rentedNights; a null list means no rented nights.
            nights.filter { availabilityConf.rentedNights?.contains(it.date) == true }
        }
    val rentableNights =
        remember(nights) {
            // Nights whose own setting is RENT, used for the rentable count in the header.
            nights.filter { it.setting == Setting.RENT }
        }
    // While the calendar is editing, the header always shows MIX. Otherwise it shows the combined
    // setting of the pending nights, or of the saved nights when nothing is pending.
    val setting =
        remember(calendarIsEditing, pendingNights, nights) {
            if (calendarIsEditing) Setting.MIX
            else (pendingNights ?: nights).setting
        }
    // Maps each Setting to the reason it is disabled. A non-null entry blocks that option in
    // handleSettingChange and is passed to the header as disabledOptions.
    val disabledOptionsMap =
        remember(
            startDate,
            endDate,
            loading,
            rentedNights,
            disabledReason,
        ) {
            flexWeekNightSettingsDisabledReasonMap(
                now,
                startDate,
                endDate,
                loading,
                rentedNights.size,
                disabledReason,
            )
        }
    // Booking context for the inline calendar and for handleSelectionChange.
    val context =
        remember(
            startDate,
            endDate,
            checkingMeta,
            availabilityConf,
            calendarIsEditing,
            nights,
        ) {
            // editingStayID is set only while editing. It is the first stay ID found among the
            // nights, so a mixed edit reuses that stay; with no stay ID it is null and a new ID is
            // generated later.
            FlexHomeBookingContext(
                now = now,
                start = startDate,
                end = endDate,
                checkingMeta = checkingMeta,
                availabilityConfig = availabilityConf,
                editingStayID =
                    if (!calendarIsEditing) null
                    else nights.firstNotNullOfOrNull { it.stayID },
            )
        }
    // Handlers
    suspend fun handleUpdate(updatedNights: List<Night>) {
        // Any failure below leaves pendingNights, the prompt, the calendar state and the selection
        // as they were, so the user can try again; only loading is reset, in finally.
        try {
            if (loading) return
            loading = true
            val newNights =
                updatedNights.map {
                    // MIX is not stored per night. Such nights are saved as RENT, so [STAY, MIX]
                    // becomes [STAY, RENT].
                    it.copy(setting = if (it.setting == Setting.MIX) Setting.RENT else it.setting)
                }
            // Set before the checks and the request, so the displayed setting follows the user's
            // choice while loading.
            pendingNights = newNights
            // ClientError is thrown so the first catch shows it as the notification unchanged.
            if (disabledReason !== null) throw disabledReason
            // If the converted nights equal the current ones, no request is made and the editing
            // state is simply cleared.
            if (nights != newNights) {
                // A missing callback becomes a Throwable and is reported through the generic
                // update error.
                if (updateNights === null) throw Error("Invalid fn")
                // Nights are grouped into segments, carrying each stay's pets flag and cleaning
                // option type, looked up by stay ID from the current stays.
                val segments =
                    newNights.splitIntoSegments(
                        stays.getPetsIncludedByStayID(),
                        stays.getCleaningOptionTypeByStayID(),
                    )
                // Suspends until the caller finishes the update; a throw here skips the state
                // reset below.
                val (_, updatedStays) = updateNights(segments)
                updatedStays.let { updatedStays ->
                    if (updatedStays.count() == 1 && availableCleaningOptions.count() > 1) {
                        // Asks for a cleaning preference only when exactly one stay results and
                        // the user has more than one cleaning option to pick from.
                        updatedStays.firstOrNull()?.let { openEditCleaningPreferenceModal?.invoke(it) }
                    }
                }
            }
            // Reached only after success or when nothing changed, and it returns the item to its
            // idle view.
            pendingNights = null
            calendarIsEditing = false
            presentedPrompt = null
            selection = null
        } catch (e: ClientError) {
            notificationPresenter?.show(error = e)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being shown as an error;
            // finally still clears loading.
            throw e
        } catch (e: Throwable) {
            // Any other failure is wrapped in a ClientError with the generic title and body,
            // keeping the original as its cause.
            notificationPresenter?.show(
                error =
                    ClientError(
                        title = String.unknownErrTitle,
                        body = String.updateErrBody,
                        cause = e,
                    ),
            )
        } finally {
            loading = false
        }
    }

    // Entry point for the setting options in the header. It runs in scope from optionOnClick.
    suspend fun handleSettingChange(setting: Setting) {
        // Taps are ignored while an update is running.
        if (loading) return
        // A disabled option never changes state. Only ErrorReason entries produce a notification;
        // other reasons return silently.
        val disabledOption = disabledOptionsMap[setting]
        if (disabledOption !== null) {
            (disabledOption as? FlexWeekNightSettingDisabledReason.ErrorReason)?.let { reason ->
                notificationPresenter?.show(error = reason.error)
            }
            return
        }
        // Compared against the saved nights, not the pending ones, so reselecting the saved
        // setting counts as no change.
        val hasChanged = setting !== nights.setting
        // Every night gets the chosen setting. These become the pending nights if a prompt is
        // shown.
        val updatedNights = nights.map { it.copy(setting = setting) }
        val prompt =
            when {
                !hasChanged -> null
                // Switching to RENT asks to cancel the stays, reporting how many stays the nights
                // split into.
                setting === Setting.RENT -> Prompt.CancelStay(stays = nights.splitIntoStays().count())
                // Switching to STAY asks to create a stay, reporting the number of nights.
                setting === Setting.STAY -> Prompt.CreateStay(nights = nights.count())
                else -> null
            }
        // With a prompt, nothing is saved yet. The updated nights wait in pendingNights until
        // handlePromptContinue.
        if (prompt !== null) {
            presentedPrompt = prompt
            pendingNights = updatedNights
            calendarIsEditing = false
            selection = null

            return
        }
        // MIX opens the item and starts calendar editing when it is a change. Reselecting MIX when
        // the nights are already MIX leaves editing off and keeps the selection.
        if (setting === Setting.MIX) {
            presentedPrompt = null
            expandedOnChange?.invoke(true)
            // On a change, previous pending nights and the selection are dropped so the calendar
            // starts empty.
            pendingNights = if (hasChanged) null else updatedNights
            selection = if (hasChanged) null else selection
            calendarIsEditing = hasChanged
            return
        }
        // Reached when the setting is unchanged, or is a changed value other than RENT, STAY or
        // MIX; only the latter is saved directly.
        presentedPrompt = null
        calendarIsEditing = false
        selection = null
        if (hasChanged) {
            // Launched separately, so this handler returns before the update finishes.
            scope.launch {
                handleUpdate(updatedNights)
            }
        } else {
            // An unchanged setting discards any pending nights, restoring the saved display.
            pendingNights = null
        }
    }

    // Does nothing when no nights are pending.
    fun handlePromptContinue() {
        pendingNights?.let { pendingNights ->
            scope.launch {
                handleUpdate(pendingNights)
            }
        }
    }

    // Ignored unless the calendar is in editing mode.
    fun handleSelectionChange(newSelection: CheckInCheckOutSelection) {
        if (!calendarIsEditing) return
        val newSelection = CheckInCheckOutSelection(newSelection.checkIn, newSelection.checkOut)
        val (start, end) = Pair(newSelection.checkIn, newSelection.checkOut)
        // pendingNights is rebuilt only when both ends are picked. A check-in alone updates the
        // selection but keeps the previous pending nights.
        if (start !== null && end !== null) {
            // Nights between check-in and checkout are assigned to the edited stay's ID, or to a
            // fresh random ID for a new stay.
            pendingNights =
                nights.update(
                    stayID = context.editingStayID ?: UUID.randomUUID().toString(),
                    checkIn = start,
                    checkOut = end,
                )
        }
        // The copy made above is stored as the selection, whether or not both ends are picked.
        selection = newSelection
    }

    // Discards every unsaved change and returns to the idle view without calling updateNights.
    fun handleCancel() {
        selection = null
        pendingNights = null
        presentedPrompt = null
        calendarIsEditing = false
    }

    // Called from the Save button; does nothing when no dates have produced pending nights.
    suspend fun save() {
        pendingNights?.let { pendingNights ->
            handleUpdate(updatedNights = pendingNights)
        }
    }

    // Toggles expansion only when idle: no update running, no prompt shown, no calendar editing,
    // and an expansion callback given.
    fun handleOnClick() {
        if (loading || presentedPrompt !== null || calendarIsEditing || expandedOnChange === null) return
        expandedOnChange(!expanded)
    }

    // Warning shown as the accordion header while the calendar is editing.
    @Composable
    fun SelectDatesPromptLabel() {
        Text(
            text = String.selectDatesPrompt,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
                    .background(error100, RoundedCornerShape(4.dp))
                    .padding(8.dp),
            color = grey500,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            style = typography.body1,
        )
    }
    // View
    FlexWeeksSettingListItem(
        modifier = modifier.fillMaxWidth(),
        // Configuration
        startDate = startDate,
        endDate = endDate,
        rank = if (weeks.count() == 1) weeks.first().rank else null,
        maxRank = maxRank,
        setting = setting,
        notificationPresenter = notificationPresenter,
        disabledOptions = disabledOptionsMap,
        optionOnClick = { scope.launch { handleSettingChange(setting = it) } },
        onClick = { handleOnClick() },
    ) {
        // Column
        Column(
            modifier =
                Modifier
                    .padding(horizontal = 8.dp)
                    .padding(bottom = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Accordion or presented prompt
            presentedPrompt?.let { prompt ->
                prompt.View(
                    loading = loading,
                    cancelOnClick = { handleCancel() },
                    continueOnClick = { handlePromptContinue() },
                )
            } ?: BaseAccordionView(
                expanded = expanded,
                header = {
                    if (calendarIsEditing) {
                        // Shown instead of the header while dates are being chosen.
                        SelectDatesPromptLabel()
                    } else {
                        // One cleaning option type per stay, in stay order.
                        val cleaningOptionsTypes = stays.map { it.cleaningOption.type }
                        // Header taps toggle expansion directly, without the idle checks in
                        // handleOnClick.
                        val onClick: () -> Unit = { expandedOnChange?.invoke(!expanded) }
                        when (setting) {
                            // A full stay header omits the rented and rentable counts.
                            Setting.STAY -> {
                                FlexWeekSettingsDropdownAccordionHeader(
                                    cleaningOpts = cleaningOptionsTypes,
                                    expanded = expanded,
                                    onClick = onClick,
                                )
                            }
                            else -> {
                                // Rent and mixed weeks show how many nights are rented out of
                                // those set to rent.
                                FlexWeekSettingsDropdownAccordionHeader(
                                    rented = rentedNights.count(),
                                    rentable = rentableNights.count(),
                                    cleaningOpts = cleaningOptionsTypes,
                                    expanded = expanded,
                                    onClick = onClick,
                                )
                            }
                        }
                    }
                },
                content = {
                    // Column
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Inline calendar
                        FlexInlineCalendar(
                            selection = selection,
                            isEditing = calendarIsEditing,
                            context = context,
                            notificationPresenter = notificationPresenter,
                            onSelectionChange = { newSelection -> handleSelectionChange(newSelection) },
                        )
                        // Check-in info
                        if (!calendarIsEditing) {
                            // Column
                            Column(
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // One check-in and checkout label per stay when not editing.
                                stays.forEach { stay ->
                                    // Detail label
                                    DetailLabel(
                                        modifier = Modifier.fillMaxWidth(),
                                        text =
                                            String.checkingTimeLabel(
                                                stay = stay,
                                                checkingMeta = checkingMeta,
                                            ),
                                        textColor = grey500,
                                        backgroundColor = grey200,
                                    )
                                }
                            }
                        } else {
                            // While editing, a label appears once a check-in is picked; the
                            // checkout line is added when a checkout is also picked.
                            selection?.checkIn?.let { checkInDate ->
                                DetailLabel(
                                    modifier = Modifier.fillMaxWidth(),
                                    text =
                                        String.checkingTimeLabel(
                                            checkInDate,
                                            selection?.checkOut,
                                            checkingMeta,
                                        ),
                                    textColor = grey500,
                                    backgroundColor = grey200,
                                )
                            }
                        }
                        // Buttons, hidden while the week is disabled
                        if (disabledReason === null) {
                            // Editing is checked first, so Cancel and Save replace the
                            // setting-based buttons during a calendar edit.
                            when {
                                calendarIsEditing -> {
                                    // Cancel is disabled while loading; Save shows the loading
                                    // state and saves the pending nights.
                                    Row(
                                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        // Cancel button
                                        EMButton(
                                            modifier = Modifier.weight(1F),
                                            text = String.cancelBtn,
                                            enabled = !loading,
                                            colors =
                                                ButtonDefaults.buttonColors(
                                                    backgroundColor = white,
                                                    contentColor = primary500,
                                                ),
                                            onClick = { handleCancel() },
                                        )
                                        // Save button
                                        EMButton(
                                            modifier = Modifier.weight(1F),
                                            text = String.saveBtn,
                                            loading = loading,
                                            onClick = { scope.launch { save() } },
                                        )
                                    }
                                }
                                // A full stay only offers editing the booking.
                                setting === Setting.STAY -> {
                                    // Edit booking button
                                    EMButton(
                                        text = String.editBtn,
                                        onClick = { openEditBookingModal?.invoke() },
                                    )
                                }
                                // With more than one week a mixed item offers both editing and
                                // adding a stay; a single week offers only editing.
                                setting === Setting.MIX -> {
                                    if (weeks.count() > 1) {
                                        // Row
                                        Row(
                                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {
                                            // Edit button
                                            EMButton(
                                                modifier = Modifier.weight(1F),
                                                text = String.editBtn,
                                                enabled = !loading,
                                                colors =
                                                    ButtonDefaults.buttonColors(
                                                        backgroundColor = white,
                                                        contentColor = primary500,
                                                    ),
                                                onClick = { openEditBookingModal?.invoke() },
                                            )
                                            // Add booking button
                                            EMButton(
                                                modifier = Modifier.weight(1F),
                                                text = String.addBtn,
                                                onClick = { openNewBookingModal?.invoke() },
                                            )
                                        }
                                    } else {
                                        // Edit booking button
                                        EMButton(
                                            text = String.editBtn,
                                            onClick = { openEditBookingModal?.invoke() },
                                        )
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                },
            )
            // Detail label
            if (weeks.count() > 1) {
                // Detail label
                DetailLabel(
                    modifier =
                        Modifier
                            .clickable {
                                // Opens the info modal only when the caller supplied one.
                                openConsecutiveWeeksInfoModal?.let {
                                    openConsecutiveWeeksInfoModal()
                                }
                            }
                            .fillMaxWidth(),
                    text =
                        String.consecutiveWeeksLabel(
                            weeks = weeks.count(),
                        ),
                    textColor = grey700,
                    backgroundColor = grey300,
                    showInfoIcon = true,
                )
            }
        }
    }
}

/**
 * Preview that renders ListItemDemo inside EmberTheme.
 */
@Composable
fun ListItem_Preview() {
    EmberTheme {
        ListItemDemo()
    }
}
