/*
 * Carries out the wizard's callbacks for one draft, identified by its home ID, year and position.
 * Every navigation and update passes those three values along. Errors go to the notification
 * presenter, and flow changes go through the view model's use case. Step changes and completion
 * become NavController navigations. Because it is a data class, two coordinators built from equal
 * draft, controller, presenter and view model compare equal.
 */
package com.calretix.ember.presentation.screens.flex.setup_wizard

import androidx.navigation.NavController
import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.flex.draft.group.FlowStatus
import com.calretix.ember.data.models.flex.draft.group.FlowType
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.screens.flex.setup_auto_upgrades.navigateToFlexSetupAutoUpgradesScreen
import com.calretix.ember.presentation.screens.flex.setup_complete.navigateToFlexDraftSetupCompleteScreen
import com.calretix.ember.presentation.screens.flex.setup_weeks.navigateToFlexSetupWeeksScreen
import com.calretix.ember.presentation.screens.flex.setup_wishlist.navigateToFlexSetupWishlistScreen
import com.calretix.ember.presentation.screens.flex.setup_wizard.FlexSetupWizardScreenState.Step
import com.calretix.ember.presentation.screens.flex.smart_draft.navigateToFlexSmartDraftScreen
import com.calretix.ember.presentation.screens.user_landing.userLandingScreenRoute

/**
 * The draft is a read-only property fixed at construction, and the Draft returned by
 * updateFlowState is not stored. Later calls therefore keep using the original coordinates.
 */
internal data class FlexSetupWizardScreenRouteCoordinator(
  private val draft: Draft,
  private val navController: NavController,
  private val notificationPresenter: EMNotificationPresenter,
  private val viewModel: FlexSetupWizardScreenRouteViewModel
) : FlexSetupWizardScreenDelegate {

  /*
  Delegate for the setup wizard screen.

  show(error) → shows notifications using injected notificationPresenter.

  completeDraft() → navigates to complete screen.

  updateFlowState() → updates flow status using viewModel and returns updated draft.

  navigate(step) → switches between setup steps and navigates accordingly.
  */
  override fun show(error: ClientError) {
    notificationPresenter.show(error = error)
  }

  /**
   * Marked suspend to match the interface, though its body only starts a navigation.
   */
  override suspend fun completeDraft() {
    navController.navigateToFlexDraftSetupCompleteScreen(
      homeID = draft.homeID,
      year = draft.year,
      position = draft.position
    ) {
      // Pops the back stack back to the user landing route, which stays on the stack because
      // inclusive is not set. Going back from the complete screen then reaches user landing
      // instead of earlier wizard steps.
      popUpTo(route = NavController.userLandingScreenRoute)
    }
  }

  override suspend fun updateFlowState(
    flowType: FlowType,
    flowStatus: FlowStatus
  ): Draft {
    // Returns the use case's Draft unchanged. Nothing here catches errors, so a failure thrown by
    // the use case reaches the caller of updateFlowState.
    return viewModel.updateFlexDraftFlowStateUseCase.invoke(
      homeID = draft.homeID,
      year = draft.year,
      position = draft.position,
      flowType = flowType,
      flowStatus = flowStatus
    )
  }

  override fun navigate(step: Step) {
    // Each handled step opens one destination keyed by the same home ID, year and position. Any
    // other Step value reaches the else branch and causes no navigation.
    when (step) {
      Step.SelectWeeks -> {
        // SelectWeeks leads to the smart draft screen, not to a screen named after weeks.
        navController.navigateToFlexSmartDraftScreen(
          homeID = draft.homeID,
          year = draft.year,
          position = draft.position,
        )
      }
      Step.WeekSettings -> {
        navController.navigateToFlexSetupWeeksScreen(
          homeID = draft.homeID,
          year = draft.year,
          position = draft.position
        )
      }
      Step.Wishlist -> {
        navController.navigateToFlexSetupWishlistScreen(
          homeID = draft.homeID,
          year = draft.year,
          position = draft.position
        )
      }
      Step.AutoUpgrades -> {
        navController.navigateToFlexSetupAutoUpgradesScreen(
          homeID = draft.homeID,
          year = draft.year,
          position = draft.position
        )
      }
      else -> Unit
    }
  }
}
