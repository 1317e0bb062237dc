/*
 * Builds the draft screen's body from the scaffold padding. The picks accordion sits on top,
 * followed by one of two things: a finished prompt once every pick is made, or the list of
 * available blocks with a loading overlay. Every click handler is a small object wrapping the
 * shared state, and the reserve and auto-select actions also take the scope. Because of this, the
 * accordion and the list only report intent, and all mutation goes through the state. The captured
 * lists and the max rank come from the caller.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.flex.draft.PickOrder
import com.calretix.ember.data.models.flex.draft.block.Block
import com.calretix.ember.presentation.screens.flex.smart_draft.components.AvailableBlocksList
import com.calretix.ember.presentation.screens.flex.smart_draft.components.FinishedPrompt
import com.calretix.ember.presentation.screens.flex.smart_draft.components.PickSelectionAccordion

import kotlinx.coroutines.CoroutineScope

internal class FlexSmartDraftContentLambda(
    private val picks: List<PickOrder>,
    private val selectedBlocks: List<Block>,
    private val state: FlexSmartDraftScreenState,
    private val maxRank: Int,
    private val scope: CoroutineScope,
    private val availableBlocks: List<Block>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // The start and end insets are resolved against the layout direction, so right-to-left
        // layouts swap them correctly. The bottom inset is left off the column and passed on to
        // whichever child is shown.
        val direction = LocalLayoutDirection.current
        val start = paddingValues.calculateStartPadding(direction)
        val top = paddingValues.calculateTopPadding()
        val end = paddingValues.calculateEndPadding(direction)
        // The active pick is only highlighted while no pick is being edited.
        val localActivePickId = if (
            state.editingPick?.id == null
        ) state.draft.activePick?.id else null

        Column(
            Modifier.padding(start, top, end, 0.dp),
            Arrangement.Top,
            Alignment.CenterHorizontally
        ) {
            // The editing and active ids are mutually exclusive here. For example, while a pick
            // with id 3 is being edited, the accordion gets editingPickID 3 and activePickID null.
            PickSelectionAccordion(
                picks = picks,
                selectedBlocks = selectedBlocks,
                activePickID = localActivePickId,
                editingPickID = state.editingPick?.id,
                maxRank = maxRank,
                loading = state.loading,
                expanded = state.accordionExpanded,
                expandedOnClick = AccordionToggle(state),
                pickOnClick = PickSelectionHandler(state),
                autoSelectRemainingOnClick = AutoSelectRemainingPicksAction(scope, state)
            )
            // The prompt shows only when all picks are done and no draft is being edited. Editing
            // a completed draft therefore brings the block list back.
            if (state.draft.hasAllPicks && state.editingDraft == null) {
                FinishedPrompt(Modifier.padding(bottom = paddingValues.calculateBottomPadding()))
            } else {
                // The box stacks the loading overlay on top of the block list, both anchored at
                // the top start.
                Box(contentAlignment = Alignment.TopStart) {
                    AvailableBlocksList(
                        Modifier,
                        paddingValues,
                        availableBlocks,
                        maxRank,
                        ReserveBlockAction(scope, state)
                    )
                    // The overlay fades and slides in and out, following state.loading. Its
                    // content is built from the state on each show.
                    androidx.compose.animation.AnimatedVisibility(
                        state.loading,
                        enter = fadeIn() + slideInVertically(initialOffsetY = IdentityInt),
                        exit = fadeOut() + slideOutVertically(targetOffsetY = IdentityIntSecond),
                        content = { LoadingOverlayContent(state)(this) }
                    )
                }
            }
        }
    }
}
