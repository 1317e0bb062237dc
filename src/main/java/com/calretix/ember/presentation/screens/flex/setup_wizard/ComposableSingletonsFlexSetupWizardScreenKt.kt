/*
 * Holds one composable lambda that draws the setup wizard screen. Its state is remembered from a
 * mock draft built on a mock home, and an anonymous object is passed as the delegate, so the
 * screen can be rendered without navigation or data layers.
 */
package com.calretix.ember.presentation.screens.flex.setup_wizard

import androidx.compose.runtime.Composable
import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.draft.group.FlowStatus
import com.calretix.ember.data.models.flex.draft.group.FlowType
import com.calretix.ember.debug.createMockFlexDraft
import com.calretix.ember.debug.createMockHome
import com.calretix.ember.presentation.screens.flex.setup_wizard.FlexSetupWizardScreenState.Step

// Wizard screen content backed by a mock draft and a stub delegate
object ComposableSingletonsFlexSetupWizardScreenKt {

  /**
   * The lambda is stored in an object's internal val, so it is created once and the same instance
   * is returned on every access.
   */
  internal val lambda1: @Composable (() -> Unit) =  {
    FlexSetupWizardScreen(
      state = rememberFlexSetupWizardScreenState(
        initialDraft = createMockFlexDraft(
          createMockHome()
        ),
        delegate = object : FlexSetupWizardScreenDelegate {
          override fun show(error: ClientError) {
            TODO("Not yet implemented")
          }

          override suspend fun completeDraft() = TODO()

          override suspend fun updateFlowState(flowType: FlowType, flowStatus: FlowStatus): Draft {
            TODO("Not yet implemented")
          }

          override fun navigate(step: Step) {
            TODO("Not yet implemented")
          }
        }
      ))
  }
}
