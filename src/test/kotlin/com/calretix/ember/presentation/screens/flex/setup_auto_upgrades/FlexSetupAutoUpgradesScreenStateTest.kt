/*
 * Checks how FlexSetupAutoUpgradesScreenState reacts to selecting a draft block, using a delegate
 * that records every update and every error. An acknowledgement conflict makes the state ask
 * first; confirming then resends the update with the acknowledgement set. A block whose week has a
 * stay or a rented night is refused without calling the delegate, and its reason is shown. Any
 * other failure is shown as a generic error and the block is unlocked.
 */
package com.calretix.ember.presentation.screens.flex.setup_auto_upgrades

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.week.night.Night
import com.calretix.ember.data.models.flex.week.night.Setting
import com.calretix.ember.data.sources.ember_api.errors.FlexAutoUpgradeAckError
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockFlexDraftBlock
import com.calretix.ember.debug.createMockFlexWeek
import com.calretix.ember.extensions.time.datesBetween
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate

class FlexSetupAutoUpgradesScreenStateTest {
    /**
     * Block 7 begins on 2 March 2027 and is the first pick.
     */
    private val block = createMockFlexDraftBlock(id = 7, start = LocalDate.of(2027, 3, 2), pickNumber = 1)

    /** Each update the delegate got: block ID, auto-upgrade value, acknowledgement. */
    private val updates = mutableListOf<Triple<Int, Boolean, Boolean>>()
    /**
     * Collects every error the state passes to showError; tests expect it to stay empty or hold
     * exactly one.
     */
    private val errors = mutableListOf<ClientError>()

    /**
     * Each argument feeds one input of the state. The block list always holds just this block; the
     * weeks and the rented nights default to empty.
     */
    private fun state(
        weeks: List<Week> = emptyList(),
        rentedNights: List<LocalDate> = emptyList(),
        failure: Throwable? = null,
    ) = FlexSetupAutoUpgradesScreenState(
        year = 2027,
        blocksState = mutableStateListOf(block),
        weeksState = mutableStateListOf(*weeks.toTypedArray()),
        availabilityConfigState = mutableStateOf(createMockBookingAvailabilityConf(rentedNights = rentedNights)),
        delegate = object : FlexSetupAutoUpgradesScreenDelegate {
            override fun cancelOnClick() {}
            override fun nextOnClick() {}
            override suspend fun markAsDone() {}
            override fun showError(error: ClientError) {
                errors += error
            }

            // Records each call before possibly failing. Only unacknowledged calls throw, so an
            // acknowledged retry always succeeds.
            override suspend fun updateAutoUpgrade(blockID: Int, autoUpgrade: Boolean, ackAutoUpgrade: Boolean) {
                updates += Triple(blockID, autoUpgrade, ackAutoUpgrade)
                if (!ackAutoUpgrade && failure != null) throw failure
            }
        },
    )

    @Test
    fun anAckConflictAsksFirstAndTheConfirmationSendsTheAck() = runBlocking {
        // The first, unacknowledged update will throw the acknowledgement error.
        val state = state(failure = FlexAutoUpgradeAckError())

        // The ack error sets ackAutoUpgradeBlock instead of turning upgrades on. The block's
        // autoUpgrade stays null and nothing is left loading.
        state.selected(block)
        assertEquals(block, state.ackAutoUpgradeBlock)
        assertNull(state.blocks.single().autoUpgrade)
        assertTrue(state.loadingBlocks.isEmpty())

        // The confirmation resends with ackAutoUpgrade true. That call returns normally, so
        // autoUpgrade becomes true.
        state.confirmAutoUpgrade(block)
        // Two calls for block 7: (7, true, false) failed, then (7, true, true) succeeded.
        assertEquals(listOf(Triple(7, true, false), Triple(7, true, true)), updates)
        assertEquals(true, state.blocks.single().autoUpgrade)
        // The ack conflict is handled as a question, not shown through showError.
        assertTrue(errors.isEmpty())
    }

    @Test
    fun ineligibleWeeksAreRefusedWithTheirReasonAndStayOutranksRented() = runBlocking {
        // Every night across the block's dates is set to STAY.
        val stayWeek = createMockFlexWeek(
            block = block,
            nights = block.start.datesBetween(block.end).map { Night(it, Setting.STAY) },
        )
        val rented = listOf(block.start.plusDays(1))

        // The week has a stay and a night is rented, and STAY is the reason reported.
        assertEquals(FlexSetupAutoUpgradesScreenState.DisabledReason.STAY, state(listOf(stayWeek), rented).disabledReason(block))
        val rentedState = state(rentedNights = rented)
        // With no weeks but one rented night, the reason is RENTED.
        assertEquals(FlexSetupAutoUpgradesScreenState.DisabledReason.RENTED, rentedState.disabledReason(block))

        // Selecting a refused block must not call updateAutoUpgrade. It must show one error whose
        // body is the RENTED reason's text.
        rentedState.selected(block)
        assertTrue(updates.isEmpty())
        assertEquals("Not Eligible for Upgrade", errors.single().title)
        assertEquals(FlexSetupAutoUpgradesScreenState.DisabledReason.RENTED.errorNotificationBody, errors.single().body)
    }

    @Test
    fun anUnexpectedFailureIsShownAsAGenericErrorAndUnlocksTheWeek() = runBlocking {
        val failure = IllegalStateException("boom")
        val state = state(failure = failure)

        // The unacknowledged call throws the IllegalStateException.
        state.selected(block)

        assertEquals("Oops, something went wrong", errors.single().title)
        // The generic error keeps the original exception as its cause.
        assertEquals(failure, errors.single().cause)
        assertNull(state.blocks.single().autoUpgrade)
        // The block is unlocked, and autoUpgrade stays unset after the failure.
        assertTrue(state.loadingBlocks.isEmpty())
    }
}
