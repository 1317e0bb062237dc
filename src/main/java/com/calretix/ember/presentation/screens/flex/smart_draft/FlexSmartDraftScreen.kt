package com.calretix.ember.presentation.screens.flex.smart_draft

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.calretix.ember.data.models.flex.draft.Draft
import com.calretix.ember.presentation.components.rememberEMModalState
import com.calretix.ember.presentation.modals.flex.draft_confirm_block_change.AutoPresentingFlexDraftConfirmBlockChangeModal
import com.calretix.ember.presentation.modals.flex.draft_confirm_restart.FlexDraftConfirmRestartModal
import com.calretix.ember.presentation.screens.flex.smart_draft.components.PickSelectionGridHighlightOverlayContainer
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey100

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// MARK: - Display Strings

private fun String.Companion.screenTitle(year: Int) = "$year Week Selection"

private val String.Companion.loadingMsg get() = "Loading..."

private val String.Companion.cancelBtn get() = "Cancel Editing"

private val String.Companion.restartBtn get() = "Restart"

private val String.Companion.nextBtn get() = "Next"

/**
 * With start 1 and end 5, this reads "SmartDraft is reserving weeks for picks 1-5...".
 */
private fun String.Companion.reservingWeeksLoadingMsg(start: Int, end: Int) =
    "SmartDraft is reserving weeks for picks $start-$end..."

private val String.Companion.autoReserveLoadingMsg
    get() = "SmartDraft is selecting the best available weeks..."

private fun String.Companion.rollbackLoadingMsg(targetPick: Int) =
    "SmartDraft is returning to pick $targetPick..."

// MARK: - Screen

@Composable
fun rememberFlexSmartDraftScreenState(
    initialDraft: Draft,
    delegate: FlexSmartDraftScreenDelegate,
): FlexSmartDraftScreenState {
    // Neither remember has a key, so a later initialDraft is ignored and the state keeps the draft
    // from the first composition.
    val draftFlow = remember { mutableStateOf(initialDraft) }
    return remember { FlexSmartDraftScreenState(draftFlow, delegate) }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FlexSmartDraftScreen(
    modifier: Modifier = Modifier,
    state: FlexSmartDraftScreenState,
    scope: CoroutineScope = rememberCoroutineScope(),
    nextOnClick: (() -> Unit)? = null,
    backOnClick: (() -> Unit)? = null,
) {
    val isLoading = state.loading
    val selectedPick = state.selectedPick
    // Null when no pick is selected or when no block carries that pick number.
    val selectedBlock = selectedPick?.let { pick ->
        state.draft.blocks?.find { it.pickNumber == pick.id }
    }
    PickSelectionGridHighlightOverlayContainer(
        selectedBlock = selectedBlock,
        isLoading = isLoading,
        onDismiss = { state.selectedBlock = null },
        onRestart = { scope.launch { state.restartDraft() } },
    ) {
        val restartModalState = rememberEMModalState(initialValue = ModalBottomSheetValue.Hidden)

        // Recomputed only when the draft instance changes. A null pickOrder gives two empty lists,
        // and picks with no matching block are dropped, so pickedBlocks can be shorter than
        // sortedPickOrder and their indices need not line up.
        val (pickedBlocks, sortedPickOrder) = remember(state.draft) {
            val sorted = (state.draft.pickOrder ?: emptyList()).sortedBy { it.id }
            val blocks = sorted.mapNotNull { pick ->
                state.draft.blocks?.find { it.pickNumber == pick.id }
            }
            blocks to sorted
        }
        // Blocks without a pick number are still available for selection
        val unpicked = remember(state.editingDraft?.blocks, state.draft.blocks) {
            // An in-progress edit takes precedence over the saved draft, which is why both block
            // lists are keys.
            val source = state.editingDraft ?: state.draft
            source.blocks?.filter { it.pickNumber == null } ?: emptyList()
        }
        // Falls back to 0 when blocks is null or empty. Unlike the lists above, this is recomputed
        // on every composition.
        val maxRank = state.draft.blocks?.maxOfOrNull { it.rank } ?: 0

        Scaffold(
            modifier = modifier,
            topBar = {
                FlexSmartDraftTopBar(
                    modifier = modifier,
                    state = state,
                    onBackClick = backOnClick,
                )
            },
            bottomBar = {
                FlexSmartDraftBottomBar(
                    state = state,
                    onNextClick = nextOnClick,
                    scope = scope,
                    modalState = restartModalState,
                )
            },
            backgroundColor = grey100,
            content = { innerPadding ->
                FlexSmartDraftContent(
                    innerPadding = innerPadding,
                    pickedBlocks = pickedBlocks,
                    sortedPickOrder = sortedPickOrder,
                    state = state,
                    maxRank = maxRank,
                    scope = scope,
                    unpicked = unpicked,
                )
            }
        )

        // The confirm modal is composed only while a change error is pending. The pair holds the
        // previous block first, then the new one.
        state.changeBlockError?.let { (previousBlock, newBlock) ->
            AutoPresentingFlexDraftConfirmBlockChangeModal(
                newBlock = newBlock,
                previousBlock = previousBlock,
                onConfirm = { scope.launch { state.confirmBlockChange(newBlock) } },
                onDismiss = { state.dismissBlockChange() },
            )
        }

        // Always composed, but hidden until the bottom bar shows restartModalState. Both restart
        // paths launch restartDraft in the same scope.
        FlexDraftConfirmRestartModal(
            state = restartModalState,
            onConfirm = { scope.launch { state.restartDraft() } },
        )
    }
}

@Preview
@Composable
fun FlexSmartDraftScreen_Preview() {
    EmberTheme {
        FlexSmartDraftScreenPreviewContent()
    }
}
