/*
 * Holds the state for a screen where the user turns auto upgrade on or off for each picked block,
 * keeping blocks, weeks and the availability config in Compose snapshot state so that reads of
 * them recompose the UI. A tap goes through selected, which refuses blocks with a stay night or a
 * rented date, marks the block as loading, asks the delegate to save the flipped value and then
 * patches the cached block. When the delegate throws FlexAutoUpgradeAckError, the block is parked
 * in ackAutoUpgradeBlock so that confirmAutoUpgrade can retry with ackAutoUpgrade set. Next and
 * cancel both run markAsDone before handing control to the delegate.
 */
package com.calretix.ember.presentation.screens.flex.setup_auto_upgrades

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap

import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.booking_availability_conf.BookingAvailabilityConf
import com.calretix.ember.data.models.flex.draft.block.Block
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.data.sources.ember_api.errors.FlexAutoUpgradeAckError
import com.calretix.ember.extensions.time.datesBetween

import java.time.LocalDate
import kotlinx.coroutines.CancellationException
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.graphics.Color
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.presentation.screens.flex.setup_auto_upgrades.FlexSetupAutoUpgradesScreenState.DisabledReason
import com.calretix.ember.presentation.ui.theme.flexWeekMixBackground2
import com.calretix.ember.presentation.ui.theme.primary500

data class FlexSetupAutoUpgradesScreenState(
    val year: Int,
    private val blocksState: SnapshotStateList<Block>,
    private val weeksState: SnapshotStateList<Week>,
    private val availabilityConfigState: MutableState<BookingAvailabilityConf>,
    private val delegate: FlexSetupAutoUpgradesScreenDelegate
) {
    /**
     * Callers get copies of the lists, so changes to blocks happen only through blocksState inside
     * this class.
     */
    val blocks get() = blocksState.toList()
    val weeks get() = weeksState.toList()

    /**
     * Backed by the MutableState passed in, so the value is shared with whoever created that
     * state; the private setter keeps callers from writing it.
     */
    var availabilityConfig: BookingAvailabilityConf by availabilityConfigState
        private set

    /**
     * Non-null means the server asked for an acknowledgement for this block; it is set from
     * selected and never cleared in this class.
     */
    var ackAutoUpgradeBlock by mutableStateOf<Block?>(null)

    /**
     * Keys are block ids and values are the auto upgrade value being saved; an entry exists only
     * while a save for that block is running.
     */
    val loadingBlocks: SnapshotStateMap<Int, Boolean> = mutableStateMapOf()
    private var loadingOverride by mutableStateOf(false)
    /**
     * For example, two pending blocks with no override give true, and after both entries are
     * removed it gives false.
     */
    val loading get() = loadingOverride || loadingBlocks.isNotEmpty()

    enum class DisabledReason {
        STAY,
        RENTED,
    }

    suspend fun nextOnClick() {
        markAsDone()
        delegate.nextOnClick()
    }

    suspend fun cancelOnClick() {
        markAsDone()
        delegate.cancelOnClick()
    }

    /**
     * Every failure, cancellation included, is swallowed, so next and cancel always reach the
     * delegate, and loadingOverride is reset either way.
     */
    private suspend fun markAsDone() {
        try {
            loadingOverride = true
            delegate.markAsDone()
        } catch (_: Throwable) {
            // intentionally blank
        }
        loadingOverride = false
    }

    private fun updateBlockCache(block: Block, autoUpgrade: Boolean) {
        // Blocks are matched by id, and if the block is no longer in the list the update is
        // dropped; copy keeps every other field.
        val i = blocks.indexOfFirst { it.id == block.id }.takeIf { it >= 0 } ?: return
        blocksState[i] = blocksState[i].copy(autoUpgrade = autoUpgrade)
    }

    /**
     * A ClientError passes through unchanged; any other failure is wrapped in a generic
     * ClientError that keeps the original as its cause.
     */
    private fun showError(error: Throwable) {
        delegate.showError(
            error = error as? ClientError
                ?: ClientError(
                    title = String.genericErrorTitle,
                    body = String.updateErrorBody,
                    cause = error
                )
        )
    }

    /**
     * STAY takes priority over RENTED; if no week matches, only the block's own dates are checked,
     * and a null rentedNights never yields RENTED.
     */
    fun disabledReason(block: Block): DisabledReason? {
        val week = weeks.find { it.id.blockID == block.id }

        // Check for STAY
        week?.nights?.firstOrNull { it.setting == Setting.STAY }?.let { return DisabledReason.STAY }

        // Check for rented nights
        val dates = mutableSetOf<LocalDate>()
        week?.nights?.forEach { dates.add(it.date) }
        dates.addAll(block.start.datesBetween(block.end))

        for (date in dates) {
            if (availabilityConfig.rentedNights?.contains(date) == true) {
                return DisabledReason.RENTED
            }
        }

        // Otherwise it's enabled!
        return null
    }

    suspend fun selected(block: Block) {
        // A second tap while the save is pending is ignored.
        if (loadingBlocks[block.id] != null) {
            // this cannot be modified while it is loading
            return
        }
        val disabledReason = disabledReason(block)
        if (disabledReason != null) {
            delegate.showError(
                ClientError(
                    title = String.notEligibleErrorTitle,
                    body = disabledReason.errorNotificationBody,
                )
            )
            return
        }
        // A null autoUpgrade counts as off, so null becomes true, true becomes false and false
        // becomes true.
        val newAutoUpgradeValue = block.autoUpgrade != true
        loadingBlocks[block.id] = newAutoUpgradeValue
        try {
            delegate.updateAutoUpgrade(
                blockID = block.id,
                autoUpgrade = newAutoUpgradeValue,
                ackAutoUpgrade = false
            )
            // The cache is patched only after the delegate call returns without throwing.
            try {
                updateBlockCache(block = block, autoUpgrade = newAutoUpgradeValue)
            } catch (_: FlexAutoUpgradeAckError) {
                ackAutoUpgradeBlock = block
            } catch (error: Throwable) {
                showError(error = error)
            }
        } catch (_: FlexAutoUpgradeAckError) {
            // The cache is left as it was, and the block is kept for the confirmation flow.
            ackAutoUpgradeBlock = block
        } catch (error: CancellationException) {
            // The entry is removed before rethrowing so that a cancelled save does not leave the
            // block locked against further taps.
            loadingBlocks.remove(block.id)
            throw error
        } catch (error: Throwable) {
            showError(error = error)
        }
        // Reached on success and after each handled error, which clears the loading entry.
        loadingBlocks.remove(block.id)
    }

    /**
     * Same flow as selected but sends ackAutoUpgrade true and skips the loading and eligibility
     * guards; the target value is flipped from the block passed in, so passing the block as it was
     * before the first attempt gives the same target.
     */
    suspend fun confirmAutoUpgrade(block: Block) {
        val newAutoUpgradeValue = block.autoUpgrade != true
        loadingBlocks[block.id] = newAutoUpgradeValue
        try {
            delegate.updateAutoUpgrade(
                blockID = block.id,
                autoUpgrade = newAutoUpgradeValue,
                ackAutoUpgrade = true
            )
            updateBlockCache(block = block, autoUpgrade = newAutoUpgradeValue)
        } catch (error: CancellationException) {
            loadingBlocks.remove(block.id)
            throw error
        } catch (error: Throwable) {
            showError(error = error)
        }
        loadingBlocks.remove(block.id)
    }
}

/**
 * The label and colour for each reason are kept as pairs by the matching when branches below.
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

/**
 * Used as the body of the not-eligible error that selected shows.
 */
val DisabledReason.errorNotificationBody: String get() =
    when (this) {
        DisabledReason.STAY -> String.stayDisabledErrorBody
        DisabledReason.RENTED -> String.rentedDisabledErrorBody
    }

/**
 * A null blocks list yields an empty selection.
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
    // remember has no keys, so later changes to any argument, including the delegate, are ignored
    // after the first composition.
    val pickedBlocks = remember { blocks.toMutableStateList() }
    val weeks = remember { initialWeeks.toMutableStateList() }
    val availabilityConfig = remember { mutableStateOf(initialAvailabilityConfig) }
    return remember { FlexSetupAutoUpgradesScreenState(year, pickedBlocks, weeks, availabilityConfig, delegate) }
}

private val String.Companion.stayDisabledLab: String get() = "MY STAY"
private val String.Companion.rentedDisabledLab: String get() = "RENTED"
/**
 * The internal strings are visible to the rest of the module, while the private ones are used only
 * by this file.
 */
internal val String.Companion.notEligibleErrorTitle: String get() = "Not Eligible for Upgrade"
private val String.Companion.stayDisabledErrorBody: String get() = "Weeks with a scheduled owner stay are not eligible for auto upgrade. You can make the week eligible by removing the owner stay and making it available to rent."
private val String.Companion.rentedDisabledErrorBody: String get() = "Weeks with a scheduled rented stay are not eligible for auto upgrade."
internal val String.Companion.genericErrorTitle: String get() = "Oops, something went wrong"
internal val String.Companion.updateErrorBody: String get() = "Unable to update week preference, please try again."
