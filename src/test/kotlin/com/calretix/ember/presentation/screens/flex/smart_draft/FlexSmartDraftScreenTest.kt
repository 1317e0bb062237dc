/*
 * Renders the smart-draft screen from an open draft and checks the auto-select flow. The
 * delegate's auto-select returns a draft with every pick taken by the first user. The test expects
 * the auto-select call and then the Next callback, in that order.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.debug.createMockFlexDraft
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.debug.mockSelectAllPicks
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FlexSmartDraftScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun autoSelectFillsThePicksAndNextLeavesForTheWizard() {
        val home = createMockHome()
        val open = createMockFlexDraft(home)
        // Every pick in this draft is taken by the first user, which is what the screen gets back
        // after auto-select.
        val complete = open.mockSelectAllPicks(home.users.first())
        val calls = mutableListOf<String>()

        compose.setContent {
            FlexSmartDraftScreen(
                state = rememberFlexSmartDraftScreenState(
                    initialDraft = open,
                    delegate = object : FlexSmartDraftScreenDelegate {
                        override fun show(error: ClientError) {
                            // Errors are recorded with their cause, so an unexpected failure would
                            // show up in the call list and fail the assertion.
                            calls += "error ${error.cause}"
                        }

                        override suspend fun autoSelectRemainingDraftBlocks(): Draft {
                            calls += "auto"
                            return complete
                        }

                        // These stubs are not reached in this test; they only satisfy the delegate
                        // interface.
                        override suspend fun reserveBlock(blockID: Int) = complete
                        override suspend fun restartDraft() = open
                        override suspend fun getDraftBlockRollbackPreview(blockID: Int) = open
                        override suspend fun changeDraftBlock(oldBlockID: Int, newBlockID: Int, warningAck: Boolean?) = open
                    },
                ),
                nextOnClick = { calls += "next" },
            )
        }

        compose.onNodeWithText("Auto-Select My Weeks").performClick()
        // Lets the auto-select coroutine finish so the screen shows the completed draft before
        // Next is tapped.
        compose.waitForIdle()
        compose.onNodeWithText("Next").performClick()

        // Auto-select runs once, and Next then calls nextOnClick with no error in between.
        assertEquals(listOf("auto", "next"), calls)
    }
}
