/*
 * Picks which draft card to show for a home's draft and turns the card's buttons into
 * NavController routes. An editable draft gets the active card, with get-started, continue and FAQ
 * actions. Any other draft gets the preview card, with a learn-more action. Both cards get the
 * same pick list, built from the draft's pick order, and the caller's loading flag and countdown
 * callback are passed on unchanged. When navController is null, every click does nothing.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab.components.flex_draft_card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.data.models.home.Home
import com.calretix.ember.presentation.modals.flex.draft_learn_more.navigateToFlexDraftLearnMoreModal
import com.calretix.ember.presentation.modals.flex.draft_start.navigateToFlexDraftStartModal
import com.calretix.ember.presentation.screens.flex.setup_wizard.navigateToFlexSetupWizardScreen
import com.calretix.ember.presentation.screens.flex.smart_draft.navigateToFlexSmartDraftScreen
import com.calretix.ember.presentation.screens.home_guides.navigateToHomeGuidesScreen

/**
 * home and draft are required, and the other parameters have defaults. draftIndex is used only by
 * the preview branch, and the active card never receives it.
 */
@Composable
fun FlexDraftCard(
    modifier: Modifier = Modifier,
    navController: NavController? = null,
    showMultiHomeIndicator: Boolean = false,
    home: Home,
    draft: Draft,
    draftIndex: Int,
    loading: Boolean = false,
    onCountdownEnded: () -> Unit = { },
) {
    // Turns each pick order entry's id into an Int, so ids 3 and 7 give [3, 7]. A null pickOrder
    // gives an empty list, never null.
    val picks = draft.pickOrder?.map { it.id.toInt() }.orEmpty()

    // Only isEditable decides the branch. The group's start and end times are not compared with
    // the current time here.
    if (draft.isEditable) {
        // hasStarted is false when blocks is null or no block has a pick number. Learn more
        // opens the home guides screen here, not the learn-more modal.
        FlexDraftActiveCard(
            modifier = modifier,
            showMultiHomeIndicator = showMultiHomeIndicator,
            homeName = home.name,
            homeImageURL = home.primaryImage,
            draftEnd = draft.group.end,
            draftYear = draft.year,
            draftPosition = draft.position,
            draftPicks = picks,
            hasStarted = draft.blocks?.any { it.pickNumber != null } ?: false,
            loading = loading,
            faqOnClick = {
                navController?.navigateToHomeGuidesScreen(homeID = home.id)
            },
            getStartedOnClick = {
                navController?.navigateToFlexDraftStartModal(
                    homeID = home.id,
                    year = draft.year,
                    position = draft.position
                )
            },
            continueOnClick = {
                if (draft.hasAllPicks) {
                    // When every pick is made, continue goes to the setup wizard for the same
                    // home, year and position.
                    navController?.navigateToFlexSetupWizardScreen(
                        homeID = home.id,
                        year = draft.year,
                        position = draft.position
                    )
                } else {
                    // When picks are still missing, continue goes to the smart draft screen with
                    // the same home, year and position.
                    navController?.navigateToFlexSmartDraftScreen(
                        homeID = home.id,
                        year = draft.year,
                        position = draft.position
                    )
                }
            },
            onCountdownEnded = onCountdownEnded
        )
    } else {
        // The preview card counts down to the group's start, while the active card counts down to its end.
        FlexDraftPreviewCard(
            modifier = modifier,
            showMultiHomeIndicator = showMultiHomeIndicator,
            homeName = home.name,
            homeImageURL = home.primaryImage,
            draftStart = draft.group.start,
            draftIndex = draftIndex,
            draftYear = draft.year,
            draftPosition = draft.position,
            draftPicks = picks,
            loading = loading,
            learnMoreOnClick = {
                navController?.navigateToFlexDraftLearnMoreModal(
                    homeID = home.id,
                    year = draft.year,
                    position = draft.position
                )
            },
            onCountdownEnded = onCountdownEnded
        )
    }
}
