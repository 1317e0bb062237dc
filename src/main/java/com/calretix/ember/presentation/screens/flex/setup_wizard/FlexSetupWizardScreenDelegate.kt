/*
 * Callbacks the setup wizard screen uses to report errors, finish the draft, change a flow's
 * status and move between steps.
 */
package com.calretix.ember.presentation.screens.flex.setup_wizard

import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.draft.group.FlowStatus
import com.calretix.ember.data.models.flex.draft.group.FlowType

interface FlexSetupWizardScreenDelegate {

  fun show(error: ClientError)

  suspend fun completeDraft()

  /**
   * Suspends until the change is made, then returns the resulting Draft.
   */
  suspend fun updateFlowState(
    flowType: FlowType,
    flowStatus: FlowStatus
  ) : Draft

  fun navigate(step: FlexSetupWizardScreenState.Step)

}
