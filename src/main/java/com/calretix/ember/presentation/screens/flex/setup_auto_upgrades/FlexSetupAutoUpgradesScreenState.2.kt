package com.calretix.ember.presentation.screens.flex.setup_auto_upgrades

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.graphics.Color

import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.draft.block.Block
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.presentation.screens.flex.setup_auto_upgrades.FlexSetupAutoUpgradesScreenState.DisabledReason
import com.calretix.ember.presentation.ui.theme.flexWeekMixBackground2
import com.calretix.ember.presentation.ui.theme.primary500

/**
 * Every DisabledReason needs a branch in these three properties. The exhaustive when stops
 * compiling when a reason is added without one.
 */
val DisabledReason.leadingLabel: String get() =
    when (this) {
        DisabledReason.STAY -> String.stayDisabledLab
        DisabledReason.RENTED -> String.rentedDisabledLab
    }

val DisabledReason.leadingLabelColor: Color get() =
    when (this) {
        DisabledReason.STAY -> primary500
        DisabledReason.RENTED -> flexWeekMixBackground2
    }

val DisabledReason.errorNotificationBody: String get() =
    when (this) {
        DisabledReason.STAY -> String.stayDisabledErrorBody
        DisabledReason.RENTED -> String.rentedDisabledErrorBody
    }

/**
 * Keeps only blocks that have a pick number and whose round matches the draft's position. A null
 * blocks list gives an empty pick list.
 */
@Composable
fun rememberFlexSetupAutoUpgradesScreenState(
    initialDraft: Draft,
    initialWeeks: List<Week>,
    initialAvailabilityConfig: BookingAvailabilityConf,
    delegate: FlexSetupAutoUpgradesScreenDelegate
): FlexSetupAutoUpgradesScreenState =
    rememberFlexSetupAutoUpgradesScreenState(
        initialDraft.year,
        // Only the blocks picked in the draft's own round
        (initialDraft.blocks ?: listOf()).filter { it.pickNumber != null && it.draftRound == initialDraft.position }.toMutableList(),
        initialWeeks,
        initialAvailabilityConfig,
        delegate
    )

@Composable
fun rememberFlexSetupAutoUpgradesScreenState(
    year: Int,
    blocks: List<Block> = listOf(),
    initialWeeks: List<Week>,
    initialAvailabilityConfig: BookingAvailabilityConf,
    delegate: FlexSetupAutoUpgradesScreenDelegate
): FlexSetupAutoUpgradesScreenState {
    // Each list is copied into snapshot state once, on first composition. remember has no keys, so
    // later calls with different blocks or weeks are ignored.
    val pickedBlocks = remember { blocks.toMutableStateList() }
    val weeks = remember { initialWeeks.toMutableStateList() }
    val availabilityConfig = remember { mutableStateOf(initialAvailabilityConfig) }
    // The state object is also remembered without keys, so it keeps the first year and delegate it
    // was given.
    return remember { FlexSetupAutoUpgradesScreenState(year, pickedBlocks, weeks, availabilityConfig, delegate) }
}

private val String.Companion.stayDisabledLab: String get() = "MY STAY"
private val String.Companion.rentedDisabledLab: String get() = "RENTED"
/**
 * These are internal, unlike the labels, so other files in the module can reuse these error
 * strings.
 */
internal val String.Companion.notEligibleErrorTitle: String get() = "Not Eligible for Upgrade"
private val String.Companion.stayDisabledErrorBody: String get() = "Weeks with a scheduled owner stay are not eligible for auto upgrade. You can make the week eligible by removing the owner stay and making it available to rent."
private val String.Companion.rentedDisabledErrorBody: String get() = "Weeks with a scheduled rented stay are not eligible for auto upgrade."
internal val String.Companion.genericErrorTitle: String get() = "Oops, something went wrong"
internal val String.Companion.updateErrorBody: String get() = "Unable to update week preference, please try again."
