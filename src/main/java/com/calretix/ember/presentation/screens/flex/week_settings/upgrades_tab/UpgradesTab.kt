/*
 * Shows one tab that lists each current or future year's weeks and lets the user mark weeks whose
 * auto-upgrade setting should flip, then saves those changes in one batch. Weeks are grouped by
 * year and sorted, and each is checked against a fixed order of rules that can lock it with a
 * reason shown on tap. Taps on unlocked weeks go into a pending map held across recompositions.
 * Whenever the number of pending entries changes, the tab gives the parent a bottom bar to cancel
 * or save, or clears the bar when nothing is pending.
 */
package com.calretix.ember.presentation.screens.flex.week_settings.upgrades_tab

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.draft.Status
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.WeekID
import com.calretix.ember.data.models.flex.week.night.setting
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.presentation.components.EMNotificationData
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.components.ModalBottomBarRow
import com.calretix.ember.presentation.components.PrimaryModalBottomBarButton
import com.calretix.ember.presentation.components.SecondaryModalBottomBarButton
import com.calretix.ember.presentation.screens.flex.week_settings.upgrades_tab.components.GridItemDisabledReason
import com.calretix.ember.presentation.screens.flex.week_settings.upgrades_tab.components.yearHistorySection
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.primary500
import com.calretix.ember.presentation.ui.theme.typography

import java.time.LocalDate

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun UpgradesTab(
  modifier: Modifier = Modifier,
  scope: CoroutineScope = rememberCoroutineScope(),
  contentPadding: PaddingValues = PaddingValues(),
  lazyListState: LazyListState = rememberLazyListState(),
  notificationPresenter: EMNotificationPresenter? = null,
  defaultMaxRank: Int = 52,
  maxRankByYear: Map<Int, Int> = mapOf(),
  today: LocalDate = LocalDate.now(),
  drafts: Map<Int, List<Draft>> = mapOf(),
  rentedNights: List<LocalDate> = listOf(),
  weeksByYear: Map<Int, List<Week>> = mapOf(),
  completedFlexDraftYears: List<Int> = listOf(),
  updateBottomBar: ((@Composable () -> Unit)?) -> Unit = {},
  learnMoreOnClick: (() -> Unit)? = null,
  updateSettings: (suspend (List<Pair<WeekID, Boolean>>) -> Unit)? = null,
) {
  // True while a save runs; the Cancel button is disabled and the Save button shows progress
  // during that time.
  var loading by remember { mutableStateOf(false) }

  // A set of sets of (id, autoUpgrade) pairs used as the cache key below, so grouping and sorting
  // rerun only when week ids or their upgrade flags change.
  val weekStateHash = weeksByYear.values.map { weeks ->
    weeks.map { it.id to it.autoUpgrade }.toSet()
  }.toSet()

  val sorted = remember(weekStateHash) {
    // Drops years before today's year and sorts each year's weeks by pick, or by rank when pick is
    // null. Years are sorted ascending, so with today in 2024, keys 2023, 2025 and 2024 give 2024
    // then 2025.
    weeksByYear.mapNotNull { (year, weeks) ->
      if (year < today.year) return@mapNotNull null
      year to weeks.sortedBy { it.pick ?: it.rank }
    }.sortedBy { it.first }
  }

  // Maps a week to the autoUpgrade value it should get on save; a week with no entry has no
  // change. It has no remember keys, so entries are not reset when the weeks change.
  val pendingUpdates = remember {
    mutableStateMapOf<WeekID, Boolean>()
  }

  // Weeks that can't be toggled, with the reason shown to the user
  val disabledReasons = remember(
    today, rentedNights, sorted, completedFlexDraftYears
  ) {
    // A week gets at most one reason, the first rule in the when that matches, so rule order sets
    // priority; a week that matches no rule stays out of the map and can be toggled.
    val map = mutableMapOf<WeekID, GridItemDisabledReason>()

    sorted.forEach { (year, weeks) ->
      weeks.forEach { week ->
        when {
          // A week that has already ended is Past even when its draft year is incomplete or its
          // nights are not set to rent.
          week.end.isBefore(today) -> {
            map[week.id] = GridItemDisabledReason.Past
          }

          week.id.year !in completedFlexDraftYears -> {
            // The end shown is that of the first draft for the year whose status is not COMPLETE;
            // it is null when the year has no such draft.
            map[week.id] = GridItemDisabledReason.DraftInProgress(
              year = year,
              end = drafts[year]?.firstOrNull { it.status != Status.COMPLETE }?.end,
            )
          }

          // Only weeks whose nights are set to RENT pass this rule.
          week.nights.setting != Setting.RENT -> {
            map[week.id] = GridItemDisabledReason.Stay
          }

          // A rental week is locked as Rented if any of its night dates appears in rentedNights.
          week.nights.any { it.date in rentedNights } -> {
            map[week.id] = GridItemDisabledReason.Rented
          }
        }
      }
    }

    map
  }

  // Keyed on the pending count, so the bar is rebuilt only when an entry is added, removed or the
  // map is cleared; tapping a week always does one of these.
  LaunchedEffect(pendingUpdates.size) {
    if (pendingUpdates.isEmpty()) {
      updateBottomBar(null)
      return@LaunchedEffect
    }

    // The bar reads loading while it composes, so the button states follow the save without the
    // effect running again.
    updateBottomBar {
      ModalBottomBarRow {
        // Cancel drops every pending change, which empties the map and makes the effect remove the
        // bar.
        SecondaryModalBottomBarButton(
          modifier = Modifier.weight(1f),
          text = String.cancelButton,
          enabled = !loading,
          onClick = {
            pendingUpdates.clear()
          }
        )

        PrimaryModalBottomBarButton(
          modifier = Modifier.weight(1f),
          text = String.saveButton,
          loading = loading,
          onClick = {
            scope.launch {
              // Pending changes are cleared only after updateSettings returns without throwing, so
              // a failed save keeps them for another try. If updateSettings is null, the map is
              // cleared without saving.
              loading = true
              val error = runCatching{
                updateSettings?.invoke(pendingUpdates.toList())
                pendingUpdates.clear()
              }.exceptionOrNull()

              // runCatching also catches cancellation, so loading is reset and the exception is
              // rethrown to keep the coroutine cancelled.
              if (error is CancellationException) {
                loading = false
                throw error
              }
              if (error != null) {
                // A ClientError is shown as it is; any other error is wrapped in a generic save
                // message that keeps the original as cause.
                notificationPresenter?.show(
                  error = (error as? ClientError) ?: ClientError(
                    title = String.saveErrorTitle,
                    body = String.saveErrorBody,
                    cause = error
                  )
                )
              }

              loading = false
            }
          }
        )
      }
    }
  }

  LazyColumn(
    modifier = modifier,
    state = lazyListState,
    contentPadding = contentPadding,
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    item {
      TextButton(
        onClick = {
          learnMoreOnClick?.invoke()
        },
        contentPadding = PaddingValues(horizontal = 8.dp),
        content = {
          Text(
            text = String.educationDescBtn(),
            style = typography.body1,
          )
        }
      )
    }
    // Each year uses its own max rank from maxRankByYear, or defaultMaxRank (52) when the year has
    // none.
    sorted.forEach { (year, weeks) ->
      yearHistorySection(
        maxRankByYear[year] ?: defaultMaxRank,
        year,
        weeks.sortedBy { it.pick ?: it.rank },
        { id -> pendingUpdates[id] },
        { id -> disabledReasons[id] },
        { week ->
          val disableReason = disabledReasons[week.id]

          // A tap on a locked week shows its reason as a warning and leaves the pending changes as
          // they are.
          if (disableReason != null) {
            notificationPresenter?.show(
              type = EMNotificationData.Type.WARNING,
              error = disableReason.clientError,
            )
          } else if (pendingUpdates.containsKey(week.id)) {
            // A second tap on a pending week removes its entry, so the week is back to its saved
            // value.
            pendingUpdates.remove(week.id)
          } else {
            // A first tap stores the inverse of the current flag: a week with autoUpgrade false
            // gets the pending value true.
            pendingUpdates[week.id] = !week.autoUpgrade
          }
        }
      )
    }

    item {
      Spacer(modifier = Modifier.height(IntrinsicSize.Max))
    }
  }
}

/**
 * Button and error texts, used only in this file.
 */
private val String.Companion.cancelButton: String
  get() = "Cancel"

private val String.Companion.saveButton: String
  get() = "Save"

private val String.Companion.saveErrorTitle: String
  get() = "Oops, something went wrong."

private val String.Companion.saveErrorBody: String
  get() = "There was an error while trying to save your selections. Please try again."

/**
 * Builds the button label from plain text followed by an underlined "Learn more" in primary500,
 * both using the given style. The whole TextButton triggers learnMoreOnClick, not only the
 * underlined part.
 */
internal fun String.Companion.educationDescBtn(
  style: SpanStyle = typography.body1.toSpanStyle(),
): AnnotatedString {
  val part1 = AnnotatedString(
    text = "Select the weeks you’d like to upgrade for a more rentable week. ",
    spanStyle = style,
  )

  val part2 = AnnotatedString(
    text = "Learn more",
    spanStyle = style.copy(
      textDecoration = TextDecoration.Underline,
      color = primary500,
    ),
  )

  return part1 + part2
}

@Preview("Light", showBackground = true)
@Preview("Dark", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun UpgradesTab_Preview() {
  // Rendered in both a light and a dark preview, each inside the app theme.
  EmberTheme {
    ComposableSingletonsUpgradesTab.lambda_3()
  }
}
