/*
 * Renders one flex-weeks row where the user sets a date span's nights to stay, rent or a mix, and
 * edits the mixed case on an inline calendar. Nights from all weeks are flattened and sorted, a
 * start and end are derived from blocks or nights, and the current setting is shown through
 * FlexWeeksSettingListItem. Stay or rent builds one Night per date and saves at once through
 * updateNights, while mix enters calendar editing, where pendingNights is rewritten on each
 * selection until Save sends it. Loading, pending nights, the editing flag and the selection are
 * reset together after each save attempt.
 */
package com.calretix.ember.presentation.screens.flex.setup_weeks.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.common.ClientError
import com.calretix.ember.common.flexWeekNightSettingsDisabledReasonMap
import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.flex.draft.block.Block
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.night.Night
import com.calretix.ember.data.models.flex.week.night.setting
import com.calretix.ember.data.models.flex.week.night.stayID
import com.calretix.ember.data.models.flex.week.night.splitIntoStays
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.data.models.home.CheckingMeta
import com.calretix.ember.extensions.time.datesBetween
import com.calretix.ember.extensions.time.toDays
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.flex.CheckInCheckOutSelection
import com.calretix.ember.presentation.components.flex.FlexInlineCalendar
import com.calretix.ember.presentation.components.flex.FlexWeeksSettingListItem
import com.calretix.ember.presentation.components.flex.isValid
import com.calretix.ember.presentation.components.stay.DetailLabel
import com.calretix.ember.presentation.ui.theme.grey300
import com.calretix.ember.presentation.ui.theme.grey700
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.white
import com.calretix.ember.presentation.ui.theme.EmberTheme

import java.time.LocalDate

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Fallback title and body for the failure notification when the thrown error is not already a
 * ClientError.
 */
private val String.Companion.updateFailedTitle get() = "Oops, something went wrong"
private val String.Companion.updateFailedDesc get() = "Unable to update your selected option, please try again."
private fun String.Companion.consecutiveWeeksLabel(count: Int) = "$count Consecutive Weeks"
internal val String.Companion.editCalendarLabel get() = "Select the date range you want to stay. Remaining nights will be available to rent."
private val String.Companion.editBtn get() = "Edit"
private val String.Companion.cancelBtn get() = "Cancel"
private val String.Companion.saveBtn get() = "Save"
private val String.Companion.addBtn get() = "Add Stay"

/**
 * Expansion is owned by the caller: this row only asks for changes through expandOnClick and reads
 * the result back from expanded.
 */
@Composable
fun SetupWeeksListItem(
  modifier: Modifier = Modifier,
  blocks: List<Block>,
  weeks: List<Week>,
  now: LocalDate = LocalDate.now(),
  maxRank: Int = 52,
  checkingMeta: CheckingMeta,
  availabilityConfig: BookingAvailabilityConf,
  notificationPresenter: EMNotificationPresenter? = null,
  disabled: Boolean = false,
  expanded: Boolean = false,
  expandOnClick: ((Boolean) -> Unit)? = null,
  updateNights: (suspend (nights: List<Night>) -> Unit)? = null,
  multiEditOnClick: (() -> Unit)? = null,
  multiAddOnClick: (() -> Unit)? = null,
  consecutiveWeeksInfoOnClick: (() -> Unit)? = null,
) {
  // Internal state
  val scope = rememberCoroutineScope()
  // True while a save is running; merged with disabled into loading, which blocks row taps and the
  // Cancel button.
  val itemLoading = remember { mutableStateOf(false) }
  // Nights waiting to be saved, or null when nothing is pending; while set, they override
  // sortedNights when the shown setting is worked out.
  val pendingNights = remember { mutableStateOf<List<Night>?>(null) }
  val calendarIsEditing = remember { mutableStateOf(false) }
  // Check-in and check-out picked on the inline calendar; Save stays hidden until this is valid.
  val calendarSelection = remember { mutableStateOf<CheckInCheckOutSelection?>(null) }
  val loading = itemLoading.value || disabled

  // Props
  val sortedNights = remember(weeks) { weeks.flatMap { it.nights }.sortedBy { it.date } }
  // Earliest block start, else the first night's date, else now; with no blocks and nights from
  // the 3rd to the 9th, start is the 3rd.
  val start = remember(blocks, sortedNights) { blocks.minOfOrNull { it.start } ?: sortedNights.firstOrNull()?.date ?: now }
  // Latest block end, else the last night's date, else one day after start, so an empty item still
  // spans one night.
  val end = remember(blocks, sortedNights, start) { blocks.maxOfOrNull { it.end } ?: (sortedNights.lastOrNull()?.date ?: start.plus(1.toDays())) }
  // While editing, the setting is forced to MIX so the accordion holding the calendar stays
  // visible whatever the pending nights' own setting is.
  val setting = remember(calendarIsEditing.value, pendingNights.value, sortedNights) { if (calendarIsEditing.value) Setting.MIX else (pendingNights.value ?: sortedNights).setting }
  // Counts the sorted nights whose date appears in availabilityConfig.rentedNights; a null list
  // counts as zero.
  val disabledReasons = remember(now, start, end, loading, availabilityConfig.rentedNights, sortedNights) { flexWeekNightSettingsDisabledReasonMap(now = now, start = start, end = end, loading = loading, rentedNightsCount = sortedNights.count { availabilityConfig.rentedNights?.contains(it.date) == true }) }
  // editingStayID is taken from the nights only while editing; the calendar select handler uses it
  // to decide which nights it may rewrite.
  val context = remember(now, start, end, checkingMeta, availabilityConfig, calendarIsEditing.value) { FlexHomeBookingContext(now = now, start = start, end = end, checkingMeta = checkingMeta, availabilityConfig = availabilityConfig, editingStayID = if (calendarIsEditing.value) sortedNights.stayID else null) }
  // A rank is shown only when the item holds exactly one block.
  val rank = if (blocks.size == 1) blocks.firstOrNull()?.rank else null

  // State
  val onClick = remember(loading, calendarIsEditing, expandOnClick, expanded) {{ if (!loading && !calendarIsEditing.value) expandOnClick?.invoke(!expanded) }}

  // Method
  suspend fun handleUpdateNights(nights: List<Night>) {
    itemLoading.value = true
    try {
      // A missing callback is thrown so it reaches the same failure notification as a failed save.
      if (updateNights == null) throw Error("Invalid fn")
      updateNights.invoke(nights)
    } catch (error: CancellationException) {
      itemLoading.value = false
      throw error
    } catch (error: Throwable) {
      // A ClientError is shown as is; any other error is wrapped with the generic text and kept as
      // the cause.
      notificationPresenter?.show(error = error as? ClientError ?: ClientError(title = String.updateFailedTitle, body = String.updateFailedDesc, cause = error))
    }
    // Runs after success and after a handled failure alike, so a failed save also drops the
    // pending nights and leaves editing.
    itemLoading.value = false
    calendarIsEditing.value = false
    pendingNights.value = null
    calendarSelection.value = null
  }
  fun handleOptionOnClick(newSetting: Setting) {
    // Tapping the current option saves nothing; for MIX it toggles the accordion unless editing is
    // in progress.
    if (newSetting == setting) {
      if (newSetting == Setting.MIX && !calendarIsEditing.value) expandOnClick?.invoke(!expanded)
      return
    }
    // One Night per date in the span, all carrying the chosen setting.
    val nights = start.datesBetween(end, false).map { Night(date = it, setting = newSetting) }
    // Set before saving so the row shows the new setting while the save runs.
    pendingNights.value = nights
    when(newSetting) {
      Setting.STAY, Setting.RENT -> {
        scope.launch {
          // The row collapses before the save starts.
          expandOnClick?.invoke(false)
          handleUpdateNights(nights = nights)
        }
      }
      // Nothing is saved yet: editing starts with no selection, so Save appears only after the
      // user picks a valid range.
      Setting.MIX -> { calendarIsEditing.value = true; expandOnClick?.invoke(true) }
      else -> {}
    }
  }
  // More than one stay in the nights is handed to multiEditOnClick; a single stay preloads the
  // calendar with its dates; no stays does nothing.
  fun handleEditOnClick(nights: List<Night>) {
    val split = nights.splitIntoStays()
    if (split.size > 1) {
      multiEditOnClick?.invoke()
    } else {
      split.firstOrNull()?.let { selection ->
        calendarSelection.value = CheckInCheckOutSelection(checkIn = selection.checkIn, checkOut = selection.checkOut)
        pendingNights.value = nights
        calendarIsEditing.value = true
        expandOnClick?.invoke(true)
      }
    }
  }

  // Views
  @Composable fun MixEditButton(nights: List<Night>) { EMButton(onClick = { handleEditOnClick(nights = nights) }, text = String.editBtn) }
  // Shown for multi-block items, giving Add Stay beside Edit.
  @Composable fun MixEditAddButtons(nights: List<Night>) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
      EMButton(modifier = Modifier.weight(1f), onClick = { handleEditOnClick(nights = nights) }, text = String.editBtn, colors = ButtonDefaults.buttonColors(backgroundColor = white, contentColor = primary500))
      EMButton(modifier = Modifier.weight(1f), onClick = { multiAddOnClick?.invoke() }, text = String.addBtn)
    }
  }
  @Composable fun MixCancelSaveButtons() {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
      // Cancel throws away the pending nights and selection without calling updateNights.
      EMButton(modifier = Modifier.weight(1f), onClick = { pendingNights.value = null; calendarIsEditing.value = false; calendarSelection.value = null }, enabled = !loading, text = String.cancelBtn, colors = ButtonDefaults.buttonColors(backgroundColor = white, contentColor = primary500))
      AnimatedVisibility(calendarSelection.value.isValid(), modifier = Modifier.weight(1f)) {
        EMButton(onClick = {
          scope.launch {
            itemLoading.value = true
            try {
              // Save relies on pendingNights set when editing began; without it the generic
              // failure is shown.
              val newNights = pendingNights.value ?: throw Error("Invalid state")
              updateNights?.invoke(newNights)
            } catch (error: ClientError) {
              notificationPresenter?.show(error = error)
            } catch (error: CancellationException) {
              itemLoading.value = false
              throw error
            } catch (error: Throwable) {
              notificationPresenter?.show(error = ClientError(title = String.updateFailedTitle, body = String.updateFailedDesc, cause = error))
            }
            // Same reset as handleUpdateNights, so editing ends whether or not the save succeeded.
            itemLoading.value = false
            calendarIsEditing.value = false
            pendingNights.value = null
            calendarSelection.value = null
          }
        }, text = String.saveBtn, loading = loading)
      }
    }
  }

  @Composable
  fun MixAccordionView(sortedNights: List<Night>) {
    fun handleCalendarOnSelect(newSelection: CheckInCheckOutSelection) {
      calendarSelection.value = newSelection
      // Each pending night is recomputed from the selection: dates from checkIn up to but not
      // including checkOut become STAY, the rest RENT. With check-in on the 4th and check-out on
      // the 6th, the 4th and 5th are STAY and the 6th is RENT; an invalid selection makes every
      // night RENT.
      pendingNights.value = pendingNights.value?.map { night ->
        val settingFromSelection = calendarSelection.value?.takeIf { it.isValid() }?.let { selection -> if (night.date >= selection.checkIn && night.date < selection.checkOut) Setting.STAY else Setting.RENT } ?: Setting.RENT
        // Only nights without a stay or belonging to the stay being edited are rewritten; nights
        // of other stays are kept unchanged.
        if (night.stayID == null || night.stayID == context.editingStayID) {
          // STAY nights are tagged with the edited stay's ID, while RENT nights lose any ID.
          val selection = if (settingFromSelection == Setting.STAY) context.editingStayID else null
          Night(date = night.date, setting = settingFromSelection, stayID = selection)
        } else night
      }
    }
    Column(modifier = Modifier
      .padding(horizontal = 8.dp)
      .padding(bottom = 8.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
      AnimatedVisibility(calendarIsEditing.value, enter = expandVertically(), exit = shrinkVertically(), content = ComposableSingletonsSetupWeeksListItemKt.lambda_1)
      FlexInlineCalendar(selection = calendarSelection.value,
        isEditing = calendarIsEditing.value,
        context = context,
        notificationPresenter = notificationPresenter,
        onSelectionChange = ::handleCalendarOnSelect)
      // Editing shows Cancel and Save; otherwise Edit is shown, joined by Add Stay when there are
      // several blocks.
      if (calendarIsEditing.value) MixCancelSaveButtons() else {
        if (blocks.size > 1) MixEditAddButtons(nights = sortedNights) else MixEditButton(nights = sortedNights)
      }
    }
  }

  // View
  FlexWeeksSettingListItem(modifier = modifier, startDate = start, endDate = end, rank = rank, maxRank = maxRank, setting = setting, notificationPresenter = notificationPresenter, disabledOptions = disabledReasons, optionOnClick = ::handleOptionOnClick, onClick = onClick) {
    // The accordion only opens for an expanded row whose setting is MIX.
    AnimatedVisibility(expanded && setting == Setting.MIX, enter = expandVertically(), exit = shrinkVertically()) {
      MixAccordionView(sortedNights = sortedNights)
    }
    // With several blocks a tappable label shows their count, so three blocks read "3 Consecutive
    // Weeks".
    if (blocks.size > 1) DetailLabel(modifier = Modifier.clickable { consecutiveWeeksInfoOnClick?.invoke() }.fillMaxWidth().padding(bottom = 8.dp).padding(horizontal = 8.dp), text = String.consecutiveWeeksLabel(blocks.size), textColor = grey700, backgroundColor = grey300, showInfoIcon = true)
  }
}

@Preview
@Composable
fun SetupWeeksListItem_Preview() {
  EmberTheme {
    ComposableSingletonsSetupWeeksListItemKt.lambda_2()
  }
}
