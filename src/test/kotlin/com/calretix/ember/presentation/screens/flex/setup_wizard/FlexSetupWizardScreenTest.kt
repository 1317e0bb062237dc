/*
 * Renders the wizard screen with a fresh mock draft and a delegate that only records navigation.
 * It checks that the button of the first open step, which is expanded, navigates to the week
 * selection step.
 */
package com.calretix.ember.presentation.screens.flex.setup_wizard

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.draft.group.FlowStatus
import com.calretix.ember.data.models.flex.draft.group.FlowType
import com.calretix.ember.debug.createMockFlexDraft
import com.calretix.ember.presentation.screens.flex.setup_wizard.FlexSetupWizardScreenState.Step
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FlexSetupWizardScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theFirstOpenStepIsExpandedAndItsButtonOpensThatStep() {
        val draft = createMockFlexDraft()
        val steps = mutableListOf<Step>()

        compose.setContent {
            FlexSetupWizardScreen(
                state = rememberFlexSetupWizardScreenState(
                    initialDraft = draft,
                    delegate = object : FlexSetupWizardScreenDelegate {
                        override fun show(error: ClientError) {}
                        override suspend fun completeDraft() {}
                        // Returns the same draft, so no flow update changes what is shown.
                        override suspend fun updateFlowState(flowType: FlowType, flowStatus: FlowStatus): Draft = draft
                        override fun navigate(step: Step) {
                            steps += step
                        }
                    },
                ),
            )
        }

        // "Pick Weeks" is the button of the first open step, found without expanding anything by
        // hand.
        compose.onNodeWithText("Pick Weeks").performClick()

        // Exactly one navigation, to SelectWeeks.
        assertEquals(listOf(Step.SelectWeeks), steps)
    }
}
