/*
 * Tests the wizard's step rules as plain functions and the state holder's skip and complete
 * actions. Step.isComplete and Step.isEnabled get a fixed current date, a draft, weeks, wishes and
 * a wish limit of 3. All three blocks are picks of the user's own group and position, one in the
 * past and two still ahead. The stateful test uses a delegate that records each flow update,
 * returns a draft with the wishlist skipped, and can be made to throw.
 */
package com.calretix.ember.presentation.screens.flex.setup_wizard

import androidx.compose.runtime.mutableStateOf
import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.draft.PickOrder
import com.calretix.ember.data.models.flex.draft.group.Flow
import com.calretix.ember.data.models.flex.draft.group.FlowStatus
import com.calretix.ember.data.models.flex.draft.group.FlowType
import com.calretix.ember.data.models.flex.week.Week
import com.calretix.ember.data.models.flex.wish.Wish
import com.calretix.ember.debug.createMockFlexDraft
import com.calretix.ember.debug.createMockFlexDraftBlock
import com.calretix.ember.debug.createMockFlexWeek
import com.calretix.ember.debug.createMockFlexWish
import com.calretix.ember.presentation.screens.flex.setup_wizard.FlexSetupWizardScreenState.Step
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate

class FlexSetupWizardScreenStateTest {
    private val now = LocalDate.of(2027, 6, 1)

    // Pick 1 lies in the past, picks 2 and 3 are still to come.
    private val blocks = listOf(
        createMockFlexDraftBlock(id = 10, start = now.minusWeeks(3), pickNumber = 1),
        createMockFlexDraftBlock(id = 20, start = now.plusWeeks(2), pickNumber = 2),
        createMockFlexDraftBlock(id = 30, start = now.plusWeeks(5), pickNumber = 3),
    )

    /**
     * Each pick order entry names the draft's own group and position, so all three picks belong to
     * the user.
     */
    private fun draft(flow: Flow = Flow()) = createMockFlexDraft(groupFlow = flow).let { draft ->
        draft.copy(blocks = blocks, pickOrder = (1..3).map { PickOrder(it, draft.group.id, draft.position) })
    }

    /**
     * Makes weeks only for the given pick numbers; for example weeks(2) covers block 20 alone.
     */
    private fun weeks(vararg picks: Int) = blocks.filter { it.pickNumber in picks.toList() }.map { createMockFlexWeek(block = it) }

    /**
     * Target IDs start at 101 and match no block, so only the count of wishes matters here.
     */
    private fun wishes(draft: Draft, count: Int) = (1..count).map { createMockFlexWish(draft = draft, targetBlockID = 100 + it) }

    /**
     * 3 is the wish limit passed to the step rules.
     */
    private fun complete(step: Step, draft: Draft, weeks: List<Week> = emptyList(), wishes: List<Wish> = emptyList()) =
        Step.isComplete(now, draft, weeks, wishes, 3, step)

    private fun enabled(step: Step, draft: Draft, weeks: List<Week>) =
        Step.isEnabled(now, draft, weeks, emptyList(), 3, step)

    @Test
    fun weekSettingsIsDoneWhenEveryFuturePickHasItsWeekAndThenOpensTheLaterSteps() {
        val draft = draft()

        // Pick 3 still has no week, so the step is not complete.
        assertFalse(complete(Step.WeekSettings, draft, weeks(2)))
        // Picks 2 and 3 are enough; the past pick 1 needs no week.
        assertTrue(complete(Step.WeekSettings, draft, weeks(2, 3)))
        assertFalse(enabled(Step.Wishlist, draft, weeks(2)))
        assertTrue(enabled(Step.Wishlist, draft, weeks(2, 3)))
        // AutoUpgrades opens under the same condition as Wishlist.
        assertTrue(enabled(Step.AutoUpgrades, draft, weeks(2, 3)))
    }

    @Test
    fun wishlistAndAutoUpgradesAreDoneByTheirContentOrOnceMarked() {
        val draft = draft()

        // Two wishes out of a limit of 3 do not complete the step; three do.
        assertFalse(complete(Step.Wishlist, draft, wishes = wishes(draft, 2)))
        assertTrue(complete(Step.Wishlist, draft, wishes = wishes(draft, 3)))
        // A skipped wish flow counts as complete even with no wishes.
        assertTrue(complete(Step.Wishlist, draft(Flow(wish = FlowStatus.SKIPPED))))

        assertFalse(complete(Step.AutoUpgrades, draft))
        // One future block with auto-upgrade on is enough to complete the step.
        assertTrue(complete(Step.AutoUpgrades, draft.copy(blocks = blocks.map { it.copy(autoUpgrade = it.id == 20) })))
        // A DONE flow status completes the step with no block set to auto-upgrade.
        assertTrue(complete(Step.AutoUpgrades, draft(Flow(autoUpgrade = FlowStatus.DONE))))
    }

    @Test
    fun skippingStoresTheFlowStatusTakesTheReturnedDraftAndShowsFailures() = runBlocking {
        val updates = mutableListOf<Pair<FlowType, FlowStatus>>()
        val shown = mutableListOf<ClientError>()
        val skipped = draft(Flow(wish = FlowStatus.SKIPPED))
        var failure: Throwable? = null
        // Starts with weeks for both future picks, so later steps are open.
        val state = FlexSetupWizardScreenState(
            now = now,
            maxWishes = 3,
            draftState = mutableStateOf(draft()),
            weeksState = mutableStateOf(weeks(2, 3)),
            wishesState = mutableStateOf(emptyList()),
            expandedState = mutableStateOf(emptySet()),
            delegate = object : FlexSetupWizardScreenDelegate {
                override fun show(error: ClientError) {
                    shown += error
                }

                override suspend fun completeDraft() {}
                override fun navigate(step: Step) {}
                override suspend fun updateFlowState(flowType: FlowType, flowStatus: FlowStatus): Draft {
                    updates += flowType to flowStatus
                    failure?.let { throw it }
                    return skipped
                }
            },
        )

        // Skipping SelectWeeks does not reach the delegate at all.
        state.skip(Step.SelectWeeks)
        assertTrue(updates.isEmpty())

        state.skip(Step.Wishlist)
        assertEquals(listOf(FlowType.WISH to FlowStatus.SKIPPED), updates)
        // The draft returned by the delegate replaces the state's draft, which then reports
        // Wishlist as complete.
        assertEquals(skipped, state.draft)
        assertTrue(state.isComplete(Step.Wishlist))

        failure = IllegalStateException("offline")
        // Completing AutoUpgrades sends DONE for that flow. The failure is shown with the generic
        // title, loading is cleared, and the draft stays as it was.
        state.complete(Step.AutoUpgrades)
        assertEquals(FlowType.AUTO_UPGRADE to FlowStatus.DONE, updates.last())
        assertEquals("Oops, something went wrong", shown.single().title)
        assertFalse(state.loading)
        assertEquals(skipped, state.draft)
    }
}
