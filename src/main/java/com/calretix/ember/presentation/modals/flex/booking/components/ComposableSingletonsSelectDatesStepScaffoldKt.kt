/*
 * Renders the select-dates booking step inside FlexBookingModalScaffold using mock data: a mock
 * home and availability config, two weeks of nights built from them, and a FlexHomeBookingContext
 * that bundles all three. The date selection, pet preference and cleaning option are held in
 * remembered mutable state here, and SelectDatesStepScaffold gets both the current values and
 * callbacks that write back to them, so each user change recomposes the step with the new value.
 */
package com.calretix.ember.presentation.modals.flex.booking.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.calretix.ember.data.models.booking.flex_home.FlexHomeBookingContext
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockFlexWeek
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.presentation.components.flex.CheckInCheckOutSelection
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

internal object ComposableSingletonsSelectDatesStepScaffoldKt {
    /**
     * Each value is wrapped in remember so recomposition keeps the same home, weeks and context
     * rather than rebuilding them, which would also reset the chosen dates; the cleaning default
     * calls first() and so needs at least one cleaning option on the home.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        val home = remember { createMockHome() }
        val conf = remember { createMockBookingAvailabilityConf() }
        val startDate = remember { LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.TUESDAY)) }
        // Two mock weeks starting next Tuesday, every night offered for rent
        val displaySource = remember {
            (0 until 2).map {
                // The index is 0 then 1, so the weeks start at startDate and seven days later;
                // next(TUESDAY) always moves forward, so on a Tuesday the first week begins a week
                // out.
                val week = createMockFlexWeek(
                    home = home,
                    start = startDate.plusWeeks(it.toLong())
                )
                // copy leaves the mock week's other fields as they are and swaps in only the night
                // list.
                week.copy(nights = week.nights.map { night -> night.copy(setting = Setting.RENT) })
            }
        }
        val bookingContext = remember {
            // The same displaySource list is passed as weeks, so the context carries the rent-set
            // nights.
            FlexHomeBookingContext(
                home = home,
                weeks = displaySource,
                availabilityConfig = conf
            )
        }
        val selection = remember { mutableStateOf<CheckInCheckOutSelection?>(null) }
        val pets = remember { mutableStateOf(true) }
        val cleaning = remember { mutableStateOf(home.cleaningOptions.first().type) }

        FlexBookingModalScaffold(
            step = true
        ) { paddingValues, _ ->
            SelectDatesStepScaffold(
                paddingValues = paddingValues,
                title = "Select Dates",
                canBringPets = true,
                petPolicyNotes = emptyList<String>(),
                availableCleaningOptions = home.cleaningOptions,
                context = bookingContext,
                selection = selection.value,
                onSelectionChange = { selection.value = it },
                petPreference = pets.value,
                petPreferenceOnChange = { pets.value = it },
                cleaningOption = cleaning.value,
                cleaningOptionOnChange = { cleaning.value = it }
            )
        }
    }
}
