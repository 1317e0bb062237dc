/*
 * Renders the flex setup wizard as a scrolling column of progress cards, one per wizard step,
 * followed by either a completion button or a note about skipping. Each card reads its flags and
 * data from the shared FlexSetupWizardScreenState and sends taps back to it, which navigates,
 * toggles expansion, skips or completes the draft. Card taps do nothing while the state reports
 * loading. Skip and complete run as coroutines in the given scope, while expansion changes happen
 * at once. Titles and labels come from private String.Companion helpers at the end of the file.
 */
package com.calretix.ember.presentation.screens.flex.setup_wizard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.flex.draft.group.FlowStatus
import com.calretix.ember.presentation.components.BackNavigationIcon
import com.calretix.ember.presentation.components.EMButton
import com.calretix.ember.presentation.components.EMTopBar
import com.calretix.ember.presentation.screens.flex.setup_wizard.components.AutoUpgradesProgressCard
import com.calretix.ember.presentation.screens.flex.setup_wizard.components.SelectWeeksProgressCard
import com.calretix.ember.presentation.screens.flex.setup_wizard.components.WeekSettingsProgressCard
import com.calretix.ember.presentation.screens.flex.setup_wizard.components.WishlistProgressCard
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey600
import com.calretix.ember.presentation.ui.theme.typography
import com.calretix.ember.presentation.ui.theme.white

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The default scope comes from rememberCoroutineScope, so it is tied to this composition and
 * cancels its skip or complete coroutines when the screen leaves composition.
 */
@Composable
fun FlexSetupWizardScreen(
    modifier: Modifier = Modifier,
    state: FlexSetupWizardScreenState,
    scope: CoroutineScope = rememberCoroutineScope(),
    backOnClick: (() -> Unit)? = null
) {
    // The back icon is disabled while loading, and a null backOnClick makes its tap a no-op. The
    // title switches to the year-based done title once the state reports done.
    Scaffold(
        modifier = modifier,
        topBar = {
            EMTopBar(
                modifier = Modifier,
                title = if (state.isDone) String.doneScreenTitle(state.draft.year)
                        else String.screenTitle,
                navigationIcon = {
                    BackNavigationIcon(
                        enabled = !state.loading,
                        onClick = { backOnClick?.let { it() } }
                    )
                }
            )
        },
        backgroundColor = white,
        content = { padding ->
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(24.dp)
                    .padding(padding),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // Cards are emitted in the enum's declaration order, and that same order decides
                // which step the skip handler expands next.
                FlexSetupWizardScreenState.Step.values().forEach { step ->
                    val isEnabled = state.isEnabled(step)
                    val isExpanded = state.expanded.contains(step)
                    val isComplete = state.isComplete(step)
                    // Card taps go through these guards, which drop the tap instead of queueing it
                    // while the state is loading.
                    val selectPickFN: () -> Unit = { when (!state.loading) {
                        true -> state.navigate(step)
                        false -> {}
                    } }
                    val toggleComponentFN: () -> Unit = { when (!state.loading) {
                        true -> state.toggleExpanded(step)
                        false -> {}
                    } }
                    // The collapse and the expansion of the next step happen synchronously, but
                    // the skip itself only finishes later in the scope.
                    val skipFN: () -> Unit = {
                        when (!state.loading) {
                            true -> {
                                // Collapse the step, then skip it in the background
                                state.collapseExpanded(step)
                                // launch returns at once, so the skipped step may not yet count as
                                // complete when the search below runs. That is why the search
                                // excludes it by identity, not only by completion.
                                scope.launch { state.skip(step) }

                                // Get next step & expand
                                FlexSetupWizardScreenState.Step.values()
                                    .find { (it != step) && state.isEnabled(it) && !state.isComplete(it) }
                                    ?.let { state.expandExpanded(it) }
                            }
                            // If no other step is both enabled and incomplete, nothing is expanded
                            // and the wizard is left with every card collapsed.
                            false -> {}
                        }
                    }

                    when (step) {
                        // Blocks are listed in pick order by matching each pick id to the first
                        // block with that pickNumber. Picks with no block are dropped, so pick ids
                        // 3 and 1 against blocks numbered 1 and 2 yield only block 1. A null
                        // pickOrder gives an empty list.
                        FlexSetupWizardScreenState.Step.SelectWeeks -> SelectWeeksProgressCard(
                            enabled = isEnabled,
                            expanded = isExpanded,
                            completed = isComplete,
                            blocks = state.draft.pickOrder?.mapNotNull { weekPick ->
                                state.draft.blocks?.firstOrNull { it.pickNumber == weekPick.id }
                            } ?: emptyList(),
                            maxRank = state.maxRank,
                            pickWeeksOnClick = selectPickFN,
                            onClick = toggleComponentFN
                        )
                        // Weeks are matched to the pick order the same way, but against
                        // state.weeks and its pick field instead of the draft's blocks.
                        FlexSetupWizardScreenState.Step.WeekSettings -> WeekSettingsProgressCard(
                            enabled = isEnabled,
                            expanded = isExpanded,
                            completed = isComplete,
                            weeks = state.draft.pickOrder?.mapNotNull { weekPick ->
                                state.weeks.firstOrNull { it.pick == weekPick.id }
                            } ?: emptyList(),
                            maxRank = state.maxRank,
                            setWeeksOnClick = selectPickFN,
                            onClick = toggleComponentFN
                        )
                        // The skip option is hidden once the wish flow is no longer NOT_DONE.
                        FlexSetupWizardScreenState.Step.Wishlist -> WishlistProgressCard(
                            enabled = isEnabled,
                            expanded = isExpanded,
                            completed = isComplete,
                            wishes = state.wishes.filter {
                                // Only wishes whose draftPosition equals the draft's position are
                                // shown.
                                it.draftPosition == state.draft.position
                            },
                            blocks = state.draft.blocks ?: emptyList(),
                            maxRank = state.maxRank,
                            hideSkip = state.draft.group.flow.wish != FlowStatus.NOT_DONE,
                            selectWishesOnClick = selectPickFN,
                            skipOnClick = skipFN,
                            onClick = toggleComponentFN
                        )
                        // The block list here is blocks from the current draft round that are
                        // marked for auto-upgrade.
                        FlexSetupWizardScreenState.Step.AutoUpgrades -> AutoUpgradesProgressCard(
                            enabled = isEnabled,
                            expanded = isExpanded,
                            completed = isComplete,
                            blocks = state.draft.blocks?.filter {
                                // The draft round is compared with the draft's position, so a
                                // block from another round is left out even if it is marked for
                                // auto-upgrade.
                                it.draftRound == state.draft.position
                            }?.filter {
                                // Comparing with true drops blocks whose autoUpgrade is false and
                                // also those where it is null.
                                it.autoUpgrade == true
                            } ?: emptyList(),
                            maxRank = state.maxRank,
                            hideSkip = state.draft.group.flow.autoUpgrade != FlowStatus.NOT_DONE,
                            pickWeeksOnClick = selectPickFN,
                            skipOnClick = skipFN,
                            onClick = toggleComponentFN
                        )
                        else -> {}
                    }
                }

                // The bottom of the column depends on whether the wizard is done: either a
                // complete button or an explanatory note, never both.
                when(state.isDone) {
                    true -> {
                        // The button shows the loading state, and its tap launches completeDraft
                        // in the shared scope.
                        EMButton(
                            text = String.completeBtn(state.draft.year),
                            loading = state.loading,
                            onClick = { scope.launch { state.completeDraft() } }
                        )
                    }
                    false -> {
                        // While steps remain, the note tells the user that skipped steps can be
                        // finished later.
                        Text(
                            text = String.skipLabel,
                            style = typography.body1,
                            textAlign = TextAlign.Center,
                            color = grey600
                        )
                    }
                }
            }
        }
    )
}

/**
 * These helpers are declared on String.Companion and kept private, so they can be called as
 * String.screenTitle without adding members visible outside this file.
 */
private val String.Companion.screenTitle: String
    get() = "Refine Your Weeks"

/**
 * The year is interpolated as a plain Int with no grouping separators, placed before the fixed
 * label.
 */
private fun String.Companion.doneScreenTitle(year: Int) : String
    = "$year SmartDraft"

/**
 * Uses the same year interpolation as the done title, so the button and the title always show the
 * same year.
 */
private fun String.Companion.completeBtn(year: Int) : String
    = "Complete $year Draft"

private val String.Companion.skipLabel: String
    get() = "If you choose to skip these steps, you can always finish them at another time."

/**
 * Preview entry point for the Compose tooling; it takes no state or callbacks of its own.
 */
@Composable
@Preview
fun FlexSetupWizardScreen_Preview() {
    EmberTheme {
        ComposableSingletonsFlexSetupWizardScreenKt.lambda1()
    }
}
