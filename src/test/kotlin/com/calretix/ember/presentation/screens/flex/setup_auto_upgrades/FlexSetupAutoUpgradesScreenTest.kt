/*
 * Drives the auto-upgrade setup screen through Compose on the JVM, using a delegate that appends a
 * short string for each call it receives, so one list captures both which delegate methods ran and
 * their order. The screen state starts from a two-block draft with no weeks. The test taps the one
 * listed week and then Next, and expects exactly one auto-upgrade update, then markAsDone, then
 * nextOnClick.
 */
package com.calretix.ember.presentation.screens.flex.setup_auto_upgrades

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.calretix.ember.common.ClientError
import com.calretix.ember.debug.createMockBookingAvailabilityConf
import com.calretix.ember.debug.createMockFlexDraft
import com.calretix.ember.debug.createMockFlexDraftBlock
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Robolectric with a plain Application lets the Compose test rule run without a device and without
 * the app's own Application class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FlexSetupAutoUpgradesScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aTappedWeekIsSentForAutoUpgradeAndNextMarksTheStepDone() {
        val base = createMockFlexDraft()
        // Block 4 gets pick 1 and the draft's own position as its round, while block 5 keeps
        // whatever round and pick the mock gives it. That is why only rank 40 is expected on
        // screen.
        val draft = base.copy(
            blocks = listOf(
                createMockFlexDraftBlock(id = 4, rank = 40, pickNumber = 1).copy(draftRound = base.position),
                createMockFlexDraftBlock(id = 5, rank = 41),
            ),
        )
        // One shared list rather than separate counters, so the final assertion checks call order
        // as well as presence.
        val calls = mutableListOf<String>()

        compose.setContent {
            FlexSetupAutoUpgradesScreen(
                state = rememberFlexSetupAutoUpgradesScreenState(
                    initialDraft = draft,
                    initialWeeks = emptyList(),
                    initialAvailabilityConfig = createMockBookingAvailabilityConf(),
                    delegate = object : FlexSetupAutoUpgradesScreenDelegate {
                        override fun cancelOnClick() {
                            calls += "cancel"
                        }

                        override fun showError(error: ClientError) {
                            calls += "error"
                        }

                        override fun nextOnClick() {
                            calls += "next"
                        }

                        // The recorded string holds the block ID and both flags in order, so
                        // "update 4 true false" means auto-upgrade on, with no acknowledgement.
                        override suspend fun updateAutoUpgrade(blockID: Int, autoUpgrade: Boolean, ackAutoUpgrade: Boolean) {
                            calls += "update $blockID $autoUpgrade $ackAutoUpgrade"
                        }

                        override suspend fun markAsDone() {
                            calls += "done"
                        }
                    },
                ),
            )
        }

        // Only the block picked in the draft's own round is listed.
        compose.onNodeWithText("RANK 41", substring = true).assertDoesNotExist()
        compose.onNodeWithText("RANK 40", substring = true).performClick()
        // Lets the coroutine started by the tap run before Next is pressed, so the update lands in
        // the list ahead of "done".
        compose.waitForIdle()
        compose.onNodeWithText("Next").performClick()
        compose.waitForIdle()

        // The expected order shows that a tap on Next awaits markAsDone before it calls
        // nextOnClick.
        assertEquals(listOf("update 4 true false", "done", "next"), calls)
    }
}
