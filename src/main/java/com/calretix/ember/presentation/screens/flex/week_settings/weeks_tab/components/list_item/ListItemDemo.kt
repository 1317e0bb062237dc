/*
 * Demo composable that drives ListItem from local state: an expanded flag, a list of stays and two
 * mock flex weeks, all kept with remember. The availability config is rebuilt from the stays, with
 * each stay becoming a BOOKED_SELF unavailable window under the same id. When ListItem sends
 * edited nights, the callback waits one second, rewrites the weeks, rebuilds the stays from them
 * and returns both. Setting stays then recomputes conf for the next composition.
 */
package com.calretix.ember.presentation.screens.flex.week_settings.weeks_tab.components.list_item

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.booking_availability_conf.UnavailableStayWindow
import com.calretix.ember.data.models.flex.week.night.Night
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.data.models.flex.week.night.setting
import com.calretix.ember.data.models.flex.week.night.splitIntoStays
import com.calretix.ember.data.models.flex.week.night.update
import com.calretix.ember.data.models.home.CheckingMeta
import com.calretix.ember.data.models.home.CleaningOption
import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockFlexWeek
import com.calretix.ember.debug.createMockStay
import com.calretix.ember.debug.createMockUnavailableWindow

import java.time.LocalDate
import java.util.UUID

import kotlinx.coroutines.delay

@Composable
fun ListItemDemo() {
    // Starts collapsed and changes only through expandedOnChange.
    var expanded by remember { mutableStateOf(false) }

    // Starts empty, so the first conf has no unavailable windows.
    var stays by remember { mutableStateOf(emptyList<Stay>()) }
    // Keyed on stays, so conf is rebuilt only when a new stays list is assigned, as updateNights
    // does.
    val conf = remember(stays) {
        createMockBookingAvailabilityConf(
            unavailableStayWindows = stays.map { stay ->
                createMockUnavailableWindow(
                    type = UnavailableStayWindow.Type.BOOKED_SELF,
                    start = stay.checkIn,
                    end = stay.checkOut,
                    title = "Unavailable window title",
                    body = "Unavailable window body",
                    stayID = stay.id
                )
            }
        )
    }

    // Built once: update runs here against the empty initial stays, and later edits replace weeks
    // through updateNights.
    var weeks by remember {
        // The first week starts one week after today.
        val mockWeek = createMockFlexWeek(start = LocalDate.now().plusWeeks(1), blockID = 1)
        // Every night of the first week is forced to RENT, while the second week keeps the nights
        // the mock gives it.
        val firstWeek = mockWeek.copy(
            nights = mockWeek.nights.map { night ->
                night.copy(setting = Setting.RENT)
            }
        )

        // The second week starts on the first week's end date.
        val secondWeek = createMockFlexWeek(start = mockWeek.end, blockID = 2)

        // A week's setting is derived from its nights, falling back to RENT when the nights give
        // none.
        mutableStateOf(
            listOf(firstWeek, secondWeek).map { week ->
                week.copy(
                    nights = week.nights.update(stays)
                )
            }.map { weekWithUpdatedNights ->
                weekWithUpdatedNights.copy(
                    nightsSetting = weekWithUpdatedNights.nights.setting ?: Setting.RENT
                )
            }
        )
    }

    // Not remembered, so a new CheckingMeta is created on every recomposition.
    val meta = CheckingMeta()

    // On edit, every week keeps only edited nights on its own dates and takes its setting from
    // them, then stays are rebuilt, with a random id for any segment without a stayID.
    ListItem(
        modifier = Modifier.padding(16.dp),
        stays = stays,
        weeks = weeks,
        checkingMeta = meta,
        availabilityConf = conf,
        expanded = expanded,
        expandedOnChange = {
            expanded = it
        },
        updateNights = { nights ->
            delay(1000)

            val flattenedNights = nights.fold(listOf<Night>()) { acc, segment ->
                acc + segment.nights
            }
            val sortedNights = flattenedNights.sortedBy { it.date }

            weeks = weeks.map { week ->
                val weekNights = sortedNights.filter { night -> week.nights.any { it.date == night.date } }
                // The nights were sorted before filtering, so each week's list is in date order. A
                // week whose dates match no edited night is left with an empty list. weeks is
                // reassigned before newStays is built, so stays come from the updated weeks.
                week.copy(
                    nightsSetting = weekNights.setting ?: Setting.RENT,
                    nights = weekNights
                )
            }

            val newStays = weeks
                .fold(listOf<Night>()) { acc, week -> acc + week.nights }
                .splitIntoStays()
                .map { staySegment ->
                    createMockStay(
                        id = staySegment.stayID ?: UUID.randomUUID().toString(),
                        checkIn = staySegment.checkIn,
                        checkOut = staySegment.checkOut,
                        cleanOpt = CleaningOption.Type.PRO_CLEAN
                    )
                }

            stays = newStays

            weeks to stays
        }
    )
}
