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
 * Shows the active card for an editable draft and the preview card otherwise. With a null
 * navController, every navigation callback does nothing.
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
    // A null pickOrder becomes an empty list, so both cards always get a list.
    val picks = draft.pickOrder?.map { it.id.toInt() }.orEmpty()

    if (draft.isEditable) {
        // hasPickNumber is false when blocks is null or no block has a pick number. Learn more
        // opens the home guides screen here, not the learn-more modal.
        FlexDraftActiveCard(
            modifier = modifier,
            showMultiHomeIndicator = showMultiHomeIndicator,
            homeName = home.name,
            homeIcon = home.primaryImage,
            endDate = draft.group.end,
            year = draft.year,
            position = draft.position,
            picks = picks,
            hasPickNumber = draft.blocks?.any { it.pickNumber != null } ?: false,
            loading = loading,
            onOpenLearnMoreDraftModal = {
                navController?.navigateToHomeGuidesScreen(homeId = home.id)
            },
            onOpenStartDraftModal = {
                navController?.navigateToFlexDraftStartModal(
                    homeId = home.id,
                    year = draft.year,
                    position = draft.position
                )
            },
            onStartDraftClicked = {
                if (draft.hasAllPicks) {
                    // When the draft already has all its picks, the smart draft step is skipped.
                    navController?.navigateToFlexSetupWizardScreen(
                        homeId = home.id,
                        year = draft.year,
                        position = draft.position
                    )
                } else {
                    navController?.navigateToFlexSmartDraftScreen(
                        homeId = home.id,
                        year = draft.year,
                        position = draft.position
                    )
                }
            },
            onCountdownEnded = onCountdownEnded
        )
    } else {
        // endDate gets the group's start here, while the active card counts down to its end.
        FlexDraftPreviewCard(
            modifier = modifier,
            showMultiHomeIndicator = showMultiHomeIndicator,
            homeName = home.name,
            homeIcon = home.primaryImage,
            endDate = draft.group.start,
            draftIndex = draftIndex,
            year = draft.year,
            position = draft.position,
            picks = picks,
            loading = loading,
            onLearnMoreDraftClicked = {
                navController?.navigateToFlexDraftLearnMoreModal(
                    homeId = home.id,
                    year = draft.year,
                    position = draft.position
                )
            },
            onCountdownEnded = onCountdownEnded
        )
    }
}
